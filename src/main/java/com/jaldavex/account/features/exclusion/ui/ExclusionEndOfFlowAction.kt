package com.jaldavex.account.features.exclusion.ui

/**
 * What the end-of-exclusion screen sends: go on to responsible gaming, or leave.
 */
sealed interface ExclusionEndOfFlowAction {
    data object Continue : ExclusionEndOfFlowAction

    data object Dismiss : ExclusionEndOfFlowAction

    data object Close : ExclusionEndOfFlowAction
}
