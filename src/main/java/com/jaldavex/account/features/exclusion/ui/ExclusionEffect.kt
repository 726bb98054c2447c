package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.account.features.exclusion.domain.model.ExclusionReason

/**
 * What the exclusion view models ask their activity to do: go on with a chosen reason, retry or
 * confirm, close, or open the external, Polish or support pages.
 */
sealed interface ExclusionEffect {
    data class SelfExclusionReasonSelected(val exclusionReason: ExclusionReason) : ExclusionEffect

    data class AccountClosureReasonSelected(val exclusionReason: ExclusionReason) : ExclusionEffect

    data object Retry : ExclusionEffect

    data object Confirm : ExclusionEffect

    data object Close : ExclusionEffect

    data object External : ExclusionEffect

    data object Poland : ExclusionEffect

    data object Support : ExclusionEffect
}
