/*
 * Holds providers for the legacy datasource, the delivery client and the feature-flip manager, and
 * builds a StreamingRepository from them on demand.
 */
package com.jaldavex.streaming.api

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.Factory
import legacy.StreamingLegacyDatasource
import provider.Provider

class StreamingRepositoryFactory(
    private val streamingLegacyDatasource: Provider<StreamingLegacyDatasource>,
    private val streamingDataSource: Provider<StreamingDeliveryClient>,
    private val featureFlipManager: Provider<FeatureFlipManager>
) : Factory<StreamingRepository> {
    /**
     * Resolves all three providers at each call, so each get() constructs a new repository from
     * whatever instances the providers return.
     */
    override fun get(): StreamingRepository {
        return provide(
            streamingLegacyDatasource.get(),
            streamingDataSource.get(),
            featureFlipManager.get()
        )
    }

    companion object {
        /**
         * Only wraps the providers; nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            streamingLegacyDatasource: Provider<StreamingLegacyDatasource>,
            streamingDataSource: Provider<StreamingDeliveryClient>,
            featureFlipManager: Provider<FeatureFlipManager>
        ): StreamingRepositoryFactory {
            return StreamingRepositoryFactory(
                streamingLegacyDatasource,
                streamingDataSource,
                featureFlipManager
            )
        }

        fun provide(
            streamingLegacyDatasource: StreamingLegacyDatasource,
            streamingDataSource: StreamingDeliveryClient,
            featureFlipManager: FeatureFlipManager
        ): StreamingRepository {
            // Argument order matches the repository constructor: legacy datasource, then delivery
            // client, then flag manager.
            return StreamingRepository(streamingLegacyDatasource, streamingDataSource, featureFlipManager)
        }
    }
}
