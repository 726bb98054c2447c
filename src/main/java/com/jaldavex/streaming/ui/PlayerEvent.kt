/*
 * Listener events: no error, an API call failure, or a nullable playback error.
 */
package com.jaldavex.streaming.ui

import com.google.android.exoplayer2.PlaybackException
import error.ApiError

sealed interface PlayerEvent {
  data object None : PlayerEvent
  data class ApiCall(val error: ApiError) : PlayerEvent
  data class ExoPlayer(val error: PlaybackException?) : PlayerEvent
}
