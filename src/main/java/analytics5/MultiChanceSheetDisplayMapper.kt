/*
 * Maps a MatchDefaults to a parameterless multichance_sheet_display event and reads none of its
 * data.
 */
package analytics5

import analytics6.Event

fun MatchDefaults.toEvent() = Event("multichance_sheet_display")
