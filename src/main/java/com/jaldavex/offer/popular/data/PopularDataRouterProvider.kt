/*
 * Builds a PopularDataRouter from providers of the feature flag manager and the two source
 * factories; get() resolves all three and hands them to newInstance, while create only stores the
 * providers for later.
 */
package com.jaldavex.offer.popular.data

import com.jaldavex.offer.popular.data.api.GrpcPopularDataSource
import com.jaldavex.offer.popular.data.api.PopularPollingSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import inject.Provider
import dagger.internal.Factory

class PopularDataRouterProvider(
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val grpcPopularDataSourceFactory: Provider<GrpcPopularDataSource.Factory>,
    private val httpPopularDataSourceFactory: Provider<PopularPollingSource.Factory>
) : Factory<PopularDataRouter> {

    /**
     * Resolution happens on each call, so every get() yields a new router over the providers'
     * current results.
     */
    override fun get(): PopularDataRouter {
        return newInstance(
            featureFlipManager.get(),
            grpcPopularDataSourceFactory.get(),
            httpPopularDataSourceFactory.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            featureFlipManager: Provider<FeatureFlipManager>,
            grpcPopularDataSourceFactory: Provider<GrpcPopularDataSource.Factory>,
            httpPopularDataSourceFactory: Provider<PopularPollingSource.Factory>
        ): PopularDataRouterProvider {
            return PopularDataRouterProvider(
                featureFlipManager,
                grpcPopularDataSourceFactory,
                httpPopularDataSourceFactory
            )
        }

        /**
         * This is a plain constructor call, kept beside create for callers that hold resolved
         * dependencies.
         */
        fun newInstance(
            featureFlipManager: FeatureFlipManager,
            grpcPopularDataSourceFactory: GrpcPopularDataSource.Factory,
            httpPopularDataSourceFactory: PopularPollingSource.Factory
        ): PopularDataRouter {
            return PopularDataRouter(featureFlipManager, grpcPopularDataSourceFactory, httpPopularDataSourceFactory)
        }
    }
}
