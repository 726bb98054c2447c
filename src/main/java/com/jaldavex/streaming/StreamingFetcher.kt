package com.jaldavex.streaming

import com.jaldavex.sdk.extension.FirstBiPredicate
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.streaming.api.IpDataSource
import com.jaldavex.streaming.api.StreamingDtoParser
import com.jaldavex.streaming.api.StreamingResult
import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import com.jaldavex.streaming.providers.perform.PerformStreamingProvider
import com.jaldavex.streaming.ui.StreamingTab
import com.jaldavex.user.SessionManager
import io.reactivex.Single
import java.io.IOException
import error.ApiError
import error.StreamingInfo
import error.StreamingRepository
import error.StreamingSource
import retrofit2.HttpException
import app.settings2.UserSettingsStore

class StreamingFetcher(
    private val streamingRepository: StreamingRepository,
    private val ipApiClient: IpDataSource,
    private val imgStreamingProvider: ImgStreamingProvider,
    private val performStreamingProvider: PerformStreamingProvider,
    private val streamingResponseParser: StreamingDtoParser,
    private val jaldavexTvAutoLaunchPreferencesRepository: UserSettingsStore,
    private val userManager: SessionManager,
    private val featureFlipManager: FeatureFlipManager
) {

    /**
     * Only the first fetch is retried; the IP lookup and the providers run once. Any error from
     * any step ends as a Failure, so the returned Single does not signal an error.
     */
    fun getStreaming(liveEventId: Long, streamType: StreamingTab): Single<StreamingResult> {
        // A logged-out user gets UNKNOWN_ERROR with no network call.
        if (!userManager.isLoggedIn) {
            return Single.just(StreamingResult.Failure(mapErrorToCode(null)))
        }

        // Network errors are retried at most twice
        return streamingRepository.fetchStreaming(liveEventId, null)
            .retry(FirstBiPredicate { retriesNumber, error -> retriesNumber <= 2 && error is IOException })
            .flatMap { streaming -> resolveLiveEventSource(streaming, liveEventId) }
            .flatMap { streaming -> resolveStreamSource(streaming, streamType) }
            .onErrorReturn { mapErrorToResult(it) }
    }

    /**
     * Order matters. Eligibility is checked before availability, and the provider checks come
     * before the plain HLS fallback.
     */
    private fun resolveStreamSource(
        streaming: StreamingInfo,
        streamType: StreamingTab
    ): Single<StreamingResult> = when {
        !streaming.isUserEligible -> Single.just(StreamingResult.Failure(ApiError.USER_NOT_ELIGIBLE))
        !streaming.isAvailable -> Single.just(StreamingResult.Failure(ApiError.NOT_AVAILABLE))
        // When the flag is off, a Perform stream plays from its hlsUrl if it has one. Otherwise it
        // reaches the final UNKNOWN_ERROR branch, which only a Perform stream without hlsUrl can
        // reach.
        isPerformSource(streaming) && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled() -> {
            performStreamingProvider.loadStream(streaming, streamType.isAvailableForStreamType(streaming))
        }

        // This also takes any non-Twitch, non-Perform stream that has no hlsUrl, whatever its
        // provider.
        isImgSource(streaming) -> {
            imgStreamingProvider.fetchStream(streaming, streamType.isAvailableForStreamType(streaming))
        }

        // A missing hlsUrl is passed as an empty string here.
        isTwitchSource(streaming) -> Single.just(
            StreamingResult.Success(
                hlsUrl = streaming.hlsUrl.orEmpty(),
                twitchUrl = streaming.twitchUrl,
                shouldAutoPlay = streamType.isAvailableForStreamType(streaming)
            )
        )

        streaming.hlsUrl != null -> {
            // DASH and DRM URLs are passed only when drmUrl is non-empty; dashUrl itself is not
            // checked.
            if (streaming.drmUrl.isNullOrEmpty()) {
                Single.just(
                    StreamingResult.Success(
                        hlsUrl = streaming.hlsUrl,
                        shouldAutoPlay = streamType.isAvailableForStreamType(streaming)
                    )
                )
            } else {
                Single.just(
                    StreamingResult.Success(
                        hlsUrl = streaming.hlsUrl,
                        dashUrl = streaming.dashUrl,
                        drmUrl = streaming.drmUrl,
                        shouldAutoPlay = streamType.isAvailableForStreamType(streaming)
                    )
                )
            }
        }

        else -> Single.just(StreamingResult.Failure(ApiError.UNKNOWN_ERROR))
    }

    /**
     * Only SPORT_RADAR streams are fetched a second time, using the client IP.
     */
    private fun resolveLiveEventSource(
        streaming: StreamingInfo,
        liveEventId: Long
    ): Single<StreamingInfo> {
        return when (streaming.provider) {
            StreamingSource.SPORT_RADAR -> resolveByIp(streaming, liveEventId)
            else -> Single.just(streaming)
        }
    }

    // Fetches the streaming again with the client's IP, when one is known
    private fun resolveByIp(streaming: StreamingInfo, liveEventId: Long): Single<StreamingInfo> {
        // An empty IP keeps the first response. A failed IP lookup or refetch ends the whole
        // request as a Failure.
        return ipApiClient.fetchIp().flatMap { ip ->
            if (ip.isEmpty()) Single.just(streaming)
            else streamingRepository.fetchStreaming(liveEventId, ip)
        }
    }

    private fun mapErrorToResult(throwable: Throwable): StreamingResult  = StreamingResult.Failure(mapErrorToCode(throwable))

    /**
     * Only a 403 has its error body parsed, using the same eligibility-then-availability order as
     * resolveStreamSource.
     */
    private fun mapErrorToCode(throwable: Throwable?): ApiError = if (throwable is HttpException && throwable.code() == 403) {
        // An error body can be read only once.
        val body = throwable.response()?.errorBody()?.string()
        body?.let { streamingResponseParser.parse(it) }.let { parseResult ->
            when {
                parseResult?.isUserEligible.isFalse() -> ApiError.USER_NOT_ELIGIBLE
                parseResult?.isAvailable.isFalse() -> ApiError.NOT_AVAILABLE
                else -> ApiError.UNKNOWN_ERROR
            }
        }
    } else {
        ApiError.UNKNOWN_ERROR
    }

    private fun isBetGenius(streaming: StreamingInfo) =
        streaming.provider == StreamingSource.BETGENIUS

    private fun isPerformSource(streaming: StreamingInfo) =
        streaming.provider == StreamingSource.PERFORM

    private fun isTwitchSource(streaming: StreamingInfo) =
        streaming.provider == StreamingSource.TWITCH

    /**
     * && binds tighter than ||, so provider IMG always matches, even when hlsUrl is set.
     */
    private fun isImgSource(streaming: StreamingInfo) =
        streaming.hlsUrl == null && !isTwitchSource(streaming) && !isPerformSource(streaming) || streaming.provider == StreamingSource.IMG

    /**
     * Adding a StreamingTab value requires a branch here.
     */
    private fun StreamingTab.isAvailableForStreamType(streaming: StreamingInfo) = when (this) {
        StreamingTab.Popular -> !isBetGenius(streaming) && !isTwitchSource(streaming)
        StreamingTab.Match,
        StreamingTab.Pip -> !isBetGenius(streaming)
                && jaldavexTvAutoLaunchPreferencesRepository.isAutoLaunchEnabled()
    }
}
