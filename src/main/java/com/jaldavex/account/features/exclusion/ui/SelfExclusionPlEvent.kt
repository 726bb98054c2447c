package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason

/**
 * What the Polish self-exclusion view model asks its activity to do: close, or go on with a
 * chosen reason.
 */
sealed interface SelfExclusionPlEvent {
    data object Close : SelfExclusionPlEvent

    data class ReasonSelected(val exclusionReason: ExclusionReason) : SelfExclusionPlEvent
}
