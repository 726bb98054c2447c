/*
 * Screen state for the outright list; a fresh instance starts empty and refreshing.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

data class CompetitionOutrightViewState(
    val itemViewStates: List<CompetitionOutrightItemViewState> = listOf(),
    val isRefreshing: Boolean = true
)
