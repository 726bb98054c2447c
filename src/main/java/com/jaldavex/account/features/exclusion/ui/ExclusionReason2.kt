/*
 * Models the user's exclusion reason as a closed set: three states with no data, or a chosen
 * reason carrying its duration bounds and tracking tag.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.account.features.exclusion.domain.model.Duration

sealed interface ExclusionReason2 {
    object ReasonNone : ExclusionReason2
    object ReasonUnspecified : ExclusionReason2
    object ReasonOther : ExclusionReason2
    data class ReasonChosen(
        val type: ExclusionReason3,
        val minDuration: Duration,
        val maxDuration: Duration,
        val trackingReasonTag: String) : ExclusionReason2
}
