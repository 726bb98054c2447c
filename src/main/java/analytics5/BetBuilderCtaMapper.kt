/*
 * Maps a match-page-opened event to a parameterless analytics event named bet_builder_cta.
 */
package analytics5

import analytics6.Event

fun MatchPageOpenedEvent.toEvent() = Event("bet_builder_cta")
