/*
 * Holds the event list rows and a refresh flag; the defaults mean empty and still refreshing.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import com.jaldavex.offer.competition.ui.CompetitionListItem

data class CompetitionEventFilterViewState(
    val eventViewStates: List<CompetitionListItem> = emptyList(),
    val isRefreshing: Boolean = true
)
