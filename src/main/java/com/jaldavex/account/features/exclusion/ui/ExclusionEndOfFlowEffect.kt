package com.jaldavex.account.features.exclusion.ui

/**
 * What the end-of-exclusion view model asks its activity to do.
 */
sealed interface ExclusionEndOfFlowEffect {
    data object Finish : ExclusionEndOfFlowEffect

    data object Navigate : ExclusionEndOfFlowEffect
}
