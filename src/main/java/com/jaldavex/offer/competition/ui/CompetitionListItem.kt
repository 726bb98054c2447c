/*
 * The rows of the competition list: a Date header with its title and live flag, or an Event card
 * with its view state and an optional separator.
 */
package com.jaldavex.offer.competition.ui

import app.offer.match.MatchViewState
import com.jaldavex.tactics.separators.SeparatorType
import visibility.Visibility

sealed interface CompetitionListItem {

    data class Date(
        val title: String,
        val isLive: Boolean,
    ) : CompetitionListItem

    data class Event(
        val viewState: MatchViewState,
        val separatorType: Visibility<SeparatorType>,
    ) : CompetitionListItem
}
