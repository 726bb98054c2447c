/*
 * Turns StreamingInfo into a single StreamingResult by calling the IMG stream endpoint, but only
 * when both an auth token and an operator id are present. If either is missing, it fails at once
 * with ImgTokenException.
 */
package com.jaldavex.streaming.providers.img

import com.jaldavex.streaming.api.StreamingResult
import error.ApiError
import error.StreamingInfo
import io.reactivex.Single

class ImgStreamingProvider(
    private val streamingApiClient: ImgStreamingApiClient
) {

    fun fetchStream(streaming: StreamingInfo, shouldAutoPlay: Boolean): Single<StreamingResult> =
        if (streaming.authToken != null &&
            streaming.operatorId != null
        ) {
            // The null checks above let the token and operator id pass as non-null, while the
            // timestamp may still be null.
            streamingApiClient
                .requestStream(
                    streaming.externalId.toInt(),
                    streaming.operatorId,
                    streaming.authToken,
                    streaming.timestamp
                )
                .map {
                    // A response without hlsUrl is emitted as a Failure value rather than an
                    // error. Subscribers therefore get UNKNOWN_ERROR through success, while
                    // network and parsing errors still arrive as errors.
                    it.hlsUrl?.let { hls ->
                        StreamingResult.Success(
                            hlsUrl = hls,
                            shouldAutoPlay = shouldAutoPlay,
                        )
                    } ?: StreamingResult.Failure(ApiError.UNKNOWN_ERROR)
                }
        } else {
            // The error is delivered on subscribe and no request is sent.
            Single.error(ImgTokenException())
        }

    class ImgTokenException : Exception("Token must not be null")
}
