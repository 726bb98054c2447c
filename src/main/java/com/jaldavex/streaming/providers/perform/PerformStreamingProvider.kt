/*
 * Turns a StreamingInfo into a StreamingResult. It first checks that both URL and token are
 * present, then fetches launch info through PerformStreamingApiClient, then maps the response with
 * LaunchResponseMapper. Missing input becomes an errored Single, while a response without a usable
 * launcher URL becomes a Failure value.
 */
package com.jaldavex.streaming.providers.perform

import com.jaldavex.streaming.api.StreamingResult
import error.ApiError
import error.StreamingInfo
import io.reactivex.Single

class PerformStreamingProvider(private val performStreamingApiClient: PerformStreamingApiClient) {
    fun loadStream(streaming: StreamingInfo, shouldAutoPlay: Boolean): Single<StreamingResult> {
        val sportsbookUrl = streaming.url
        val token = streaming.authToken
        // Single.error delivers the problem to subscribers' onError instead of throwing from
        // loadStream.
        return if (sportsbookUrl == null || token == null) {
            Single.error(
                BadPerformStreamingRequest(
                    when (sportsbookUrl == null) {
                        true -> {
                            "Null url for perform streaming provider"
                        }
                        false -> {
                            "Null token for perform streaming provider"
                        }
                    }
                )
            )
        } else {
            performStreamingApiClient
                .fetchLaunchInfo(sportsbookUrl, token)
                .map(LaunchResponseMapper(shouldAutoPlay))
        }
    }

    private class LaunchResponseMapper(private val shouldAutoPlay: Boolean)
        : (PerformStreamingProviderResponseDto) -> StreamingResult {

        /**
         * Any null along the chain, or an empty launcher list, yields Failure(UNKNOWN_ERROR). If
         * the chosen launcher has a null URL, there is no retry with another entry: for example,
         * [{hlsmed, null}, {x, u}] fails.
         */
        override fun invoke(response: PerformStreamingProviderResponseDto): StreamingResult {
            // Prefer the "hlsmed" launcher, otherwise fall back to the first one.
            return response
                .launchInfo
                ?.streamLaunchers
                ?.let { streamLaunchers ->
                    streamLaunchers.firstOrNull { it.playerAlias == "hlsmed" }
                        ?: streamLaunchers.firstOrNull()
                }
                ?.launcherUrl
                ?.let { launcherUrl ->
                    StreamingResult.Success(
                        hlsUrl = launcherUrl,
                        shouldAutoPlay = shouldAutoPlay
                    )
                }
                ?: StreamingResult.Failure(ApiError.UNKNOWN_ERROR)
        }

    }

    class BadPerformStreamingRequest(message: String) : Exception(message)
}
