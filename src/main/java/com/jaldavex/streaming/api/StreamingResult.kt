/*
 * Outcome of a streaming lookup: either a set of playback URLs or an ApiError.
 */
package com.jaldavex.streaming.api

import error.ApiError

sealed class StreamingResult {
    /**
     * Only hlsUrl is required; the other URLs default to null and shouldAutoPlay defaults to
     * false.
     */
    data class Success(
        val hlsUrl: String,
        val twitchUrl: String? = null,
        val dashUrl: String? = null,
        val drmUrl: String? = null,
        val shouldAutoPlay: Boolean = false
    ) : StreamingResult()

    data class Failure(val error: ApiError) : StreamingResult()
}
