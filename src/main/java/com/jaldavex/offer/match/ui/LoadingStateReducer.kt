/*
 * Puts the match view state into its loading look: chips are disabled, the loaded and reset flags
 * are cleared, and the empty view shows its Loading state.
 */
package com.jaldavex.offer.match.ui

import offer.market.viewstate.EmptyViewState

object LoadingStateReducer : (MatchFragmentViewState) -> MatchFragmentViewState {

    override fun invoke(viewState: MatchFragmentViewState) = markLoading(viewState)

    /**
     * Items are copied over untouched, so markets shown earlier stay in the state while loading.
     */
    fun markLoading(viewState: MatchFragmentViewState): MatchFragmentViewState =
        viewState.copy(
            chipsGroup = viewState.chipsGroup.copy(isEnabled = false),
            isLoaded = false,
            emptyViewVisible = true,
            emptyViewViewState = EmptyViewState.Loading,
            isReset = false
        )
}
