/*
 * Holds the screen state for justified self-exclusion. It starts not loading, with content hidden,
 * no reasons and a default modal state.
 */
package com.jaldavex.account.features.exclusion.ui

public data class JustifiedSelfExclusionViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val reasons: List<JustifiedSelfExclusionReasonViewState> = emptyList(),
    val modalViewState: JustifiedSelfExclusionModalViewState = JustifiedSelfExclusionModalViewState()
)
