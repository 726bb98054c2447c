package com.jaldavex.match.ui.market.model

/**
 * Events of the match page's market list.
 */
sealed interface MatchListEvent {
    /** The list was scrolled. */
    object Scrolled : MatchListEvent
}
