/*
 * Two helpers read a MatchHeaderDomain: one checks its scoreboard type's isRestricted flag, and
 * the other copies its header fields into an analytics event.
 */
package com.jaldavex.offer.match.ui

import analytics5.MatchPageActionEvent
import analytics5.MatchSection
import com.jaldavex.sdk.extension.isTrue
import match.header.MatchHeaderDomain

/**
 * The safe-call chain gives null if any link is missing, and isTrue() turns that into the result.
 */
fun isScoreboardTypeEnabled(matchHeaderDomain: MatchHeaderDomain?): Boolean {
    return matchHeaderDomain?.scoreboard?.data?.type?.isRestricted.isTrue()
}

fun MatchHeaderDomain.toMatchHeaderState(
    matchPageAction: MatchSection
): MatchPageActionEvent =
    MatchPageActionEvent(
        action = matchPageAction,
        isLive = this.isLive,
        sportId = this.sportId,
        competitionId = this.competitionId,
        eventId = this.eventId
    )
