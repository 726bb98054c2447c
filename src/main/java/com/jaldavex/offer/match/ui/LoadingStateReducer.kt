package com.jaldavex.offer.match.ui

import offer.market.viewstate.EmptyViewState

object LoadingStateReducer : (MatchFragmentViewState) -> MatchFragmentViewState {

    override fun invoke(viewState: MatchFragmentViewState) = markLoading(viewState)

    /**
     * Disables chips and shows the Loading empty state; items stay as they were.
     */
    fun markLoading(viewState: MatchFragmentViewState): MatchFragmentViewState =
        viewState.copy(
            chipsGroupViewState = viewState.chipsGroupViewState.copy(isEnabled = false),
            isLoaded = false,
            showEmptyState = true,
            emptyState = EmptyViewState.Loading,
            isReset = false
        )
}
