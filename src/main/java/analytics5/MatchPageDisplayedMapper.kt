/*
 * Converts a displayed-match-page event into match_page_displayed with every field turned into a
 * string, so booleans arrive as "true" or "false".
 */
package analytics5

import analytics6.Event

fun MatchPageDisplayedEvent.toEvent() = Event(
    name = "match_page_displayed",
    params = mapOf(
        "is_live" to isLive.toString(),
        "sport_id" to sportId,
        "competition_id" to competitionId.toString(),
        "event_id" to eventId.toString(),
        "has_scoreboard" to hasAnimatedScoreboard.toString(),
        "has_streaming" to hasStreaming.toString(),
        "has_players" to hasPlayers.toString(),
    )
)
