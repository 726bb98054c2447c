/*
 * Flattens a match-page action into a match_page_action event with all-string params, using the
 * section's value as action_name.
 */
package analytics5

import analytics6.Event

fun MatchPageActionEvent.toEvent() = Event(
    "match_page_action",
    mapOf(
        "action_name" to action.value,
        "is_live" to isLive.toString(),
        "sport_id" to sportId,
        "competition_id" to competitionId.toString(),
        "event_id" to eventId.toString()
    )
)
