/*
 * Running or Stopped playback, each carrying the identifiers of its match.
 */
package com.jaldavex.streaming.pip

sealed class PlaybackState {
    data class Running(val event: MatchIdentifiers) : PlaybackState()
    data class Stopped(val event: MatchIdentifiers) : PlaybackState()
}
