/*
 * View states for streaming: Initial carries no data, while each setup state pairs an event id
 * with its StreamingResult.
 */
package com.jaldavex.offer.match.ui.streaming

import com.jaldavex.streaming.api.StreamingResult

sealed class StreamingViewState {

    object Initial : StreamingViewState()

    data class SetupStreamingView(
        val eventId: Long,
        val streamingResponse: StreamingResult
    ) : StreamingViewState()
    /**
     * Its fields match SetupStreamingView's, so only the subclass type distinguishes the two
     * setups.
     */
    data class SetupTwitchStreamingView(
        val eventId: Long,
        val streamingResponse: StreamingResult
    ) : StreamingViewState()
}
