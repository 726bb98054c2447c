/*
 * Closed set of header button click events, one per button. MatchPageHeaderButtonsView emits them
 * through its relay, and each case is a stateless singleton.
 */
package com.jaldavex.match.ui.header

sealed class MatchPageHeaderButtonClick {
    object LiveTvClick: MatchPageHeaderButtonClick()
    object LineupsClick: MatchPageHeaderButtonClick()
    object LiveScoreClick: MatchPageHeaderButtonClick()
    object PlayersClick: MatchPageHeaderButtonClick()
    object StandingsClick: MatchPageHeaderButtonClick()
    object StatsClick: MatchPageHeaderButtonClick()
}
