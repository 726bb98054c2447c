/*
 * Describes one selectable exclusion reason: its type, label, minimum and maximum Duration, and
 * tracking tag.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.account.features.exclusion.domain.model.Duration

data class JustifiedSelfExclusionReasonViewState(
    val type: ExclusionReason3,
    val label: String,
    val minDuration: Duration,
    val maxDuration: Duration,
    val trackingReasonTag: String,
)
