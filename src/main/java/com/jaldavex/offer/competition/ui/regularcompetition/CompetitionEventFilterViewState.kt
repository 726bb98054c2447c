package com.jaldavex.offer.competition.ui.regularcompetition

/**
 * isRefreshing starts true so the first state shows loading before any events arrive.
 */
data class CompetitionEventFilterViewState(
    val eventViewStates: List<EventViewState> = emptyList(),
    val isRefreshing: Boolean = true
)
