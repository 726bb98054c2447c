package com.jaldavex.streaming.pip

/** The match a picture-in-picture stream plays: its event and its competition. */
data class MatchIdentifiers(
    val eventId: Long,
    val competitionId: Long,
)
