/*
 * Holds the streaming container's visibility flags and timer-restart flag; by default only the
 * streaming view shows.
 */
package com.jaldavex.offer.match.ui.streaming

data class StreamingContainerViewState(
    val twitchStreamingViewVisible: Boolean = false,
    val streamingViewVisible: Boolean = true,
    val streamAndBetVisible: Boolean = false,
    val canTimerRestart: Boolean = true,
    val displayStreamingControls: Boolean = false
)
