/*
 * Maps a string to the EventState whose value equals it exactly, or to Ended when none does.
 */
package app.match

fun String.parseEventState(): EventState =
    EventState.values().firstOrNull { it.value == this } ?: EventState.Ended
