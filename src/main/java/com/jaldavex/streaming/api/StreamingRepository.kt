/*
 * Chooses the streaming backend from a feature flag, using the delivery client when it is on and
 * the legacy datasource otherwise, then maps either response to StreamingInfo.
 */
package com.jaldavex.streaming.api

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import error.StreamingInfo
import error.toStreamingInfo
import io.reactivex.Single
import legacy.StreamingLegacyDatasource

class StreamingRepository(
    private val streamingLegacyDatasource: StreamingLegacyDatasource,
    private val streamingDataSource: StreamingDeliveryClient,
    private val featureFlipManager: FeatureFlipManager
) : error.StreamingRepository {
    override fun fetchStreaming(
        eventId: Long,
        ip: String
    ): Single<StreamingInfo> {
        // Only the first flag value is used: firstOrError ends the chain after one mapped result,
        // and fails with NoSuchElementException if the flag stream completes without emitting.
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront
            .observe()
            .flatMapSingle { newPlatformEnabled ->
                if (newPlatformEnabled) {
                    streamingDataSource.fetchStreamingDelivery(eventId, ip)
                } else {
                    streamingLegacyDatasource.fetchStreaming(eventId, ip)
                }
            }
            .map { it.toStreamingInfo() }
            .firstOrError()
    }
}
