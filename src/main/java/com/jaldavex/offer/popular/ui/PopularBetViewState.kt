package com.jaldavex.offer.popular.ui

import app.offer.match.MatchViewState

/**
 * Defaults show the loader, keep refresh hidden and hold no matches.
 */
data class PopularBetViewState(
    val isLoadingVisible: Boolean = true,
    val isRefreshVisible: Boolean = false,
    val itemData: List<MatchViewState> = listOf()
)
