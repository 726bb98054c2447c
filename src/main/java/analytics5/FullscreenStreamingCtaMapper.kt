/*
 * Turns any MatchFormatter into a parameterless fullscreen_streaming_cta analytics event and reads
 * none of its data.
 */
package analytics5

import analytics6.Event

fun MatchFormatter.toEvent() = Event("fullscreen_streaming_cta")
