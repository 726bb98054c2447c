/*
 * Dagger factory for OutrightDataSourceSelector. get() resolves the flag manager and the gRPC and
 * polling outright factories from their providers, then passes them to
 * createOutrightDataSourceSelector. The static create only stores the providers, and nothing is
 * resolved until get() runs.
 */
package com.jaldavex.offer.competition.data.providers

import com.jaldavex.offer.competition.data.datasources.outright.OutrightDataSource.Factory as OutrightDataSourceFactory
import com.jaldavex.offer.competition.data.datasources.outright.OutrightPollingDataSource.Factory as OutrightPollingDataSourceFactory
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class OutrightDataSourceSelectorProvider(
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
    private val grpcOutrightDataSource: javax.inject.Provider<OutrightDataSourceFactory>,
    private val legacyOutrightDataSource: javax.inject.Provider<OutrightPollingDataSourceFactory>
) : dagger.internal.Factory<OutrightDataSourceSelector> {

    /**
     * Every call resolves all three providers again and returns a new selector instance.
     */
    override fun get(): OutrightDataSourceSelector {
        return createOutrightDataSourceSelector(
            featureFlipManager.get(),
            grpcOutrightDataSource.get(),
            legacyOutrightDataSource.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java code call create directly on the class.
         */
        @JvmStatic
        fun create(
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
            grpcOutrightDataSource: javax.inject.Provider<OutrightDataSourceFactory>,
            legacyOutrightDataSource: javax.inject.Provider<OutrightPollingDataSourceFactory>
        ): OutrightDataSourceSelectorProvider {
            return OutrightDataSourceSelectorProvider(
                featureFlipManager,
                grpcOutrightDataSource,
                legacyOutrightDataSource
            )
        }

        /**
         * Takes resolved dependencies in constructor order, so it can build a selector without any
         * providers.
         */
        fun createOutrightDataSourceSelector(
            featureFlipManager: FeatureFlipManager,
            grpcOutrightDataSource: OutrightDataSourceFactory,
            legacyOutrightDataSource: OutrightPollingDataSourceFactory
        ): OutrightDataSourceSelector {
            return OutrightDataSourceSelector(
                featureFlipManager,
                grpcOutrightDataSource,
                legacyOutrightDataSource
            )
        }
    }
}
