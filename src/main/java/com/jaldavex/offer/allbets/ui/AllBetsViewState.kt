/*
 * Screen state whose defaults describe a first load: the shimmer is shown, the refresh and
 * next-page loaders are hidden, there are no event cards, and the filters use their default state.
 */
package com.jaldavex.offer.allbets.ui

import app.offer.match.MatchViewState

data class AllBetsViewState(
    val refreshLoadingVisible: Boolean = false,
    val shimmerLoadingVisible: Boolean = true,
    val nextPageLoading: Boolean = false,
    val eventCardViewStates: List<MatchViewState> = listOf(),
    val filtersViewStates: AllBetsFiltersViewState = AllBetsFiltersViewState(),
)
