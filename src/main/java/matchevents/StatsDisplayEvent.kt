package matchevents

import analytics6.Event

/**
 * The match statistics were displayed; the event carries nothing else. Its name is the one
 * MatchPageEventMappings forwards.
 */
object StatsDisplayEvent

fun StatsDisplayEvent.toEvent() = Event("stats_display")
