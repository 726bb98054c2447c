package com.jaldavex.offer.allbets.ui

/**
 * The defaults describe the first load: shimmer shown, no cards yet, and neither the refresh nor
 * the next-page indicator visible.
 */
internal data class AllBetsViewState(
    val refreshLoadingVisible: Boolean = false,
    val shimmerLoadingVisible: Boolean = true,
    val nextPageLoading: Boolean = false,
    val eventCardViewStates: List<EventCardViewState> = listOf(),
    val filtersViewStates: AllBetsFiltersViewState = AllBetsFiltersViewState(),
)
