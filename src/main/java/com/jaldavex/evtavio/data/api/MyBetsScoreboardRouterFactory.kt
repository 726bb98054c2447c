/*
 * Supplies MyBetsScoreboardRouter to Dagger. get() resolves the feature flag manager and both
 * scoreboard source factories, then builds the router through newInstance. The static create
 * stores the three Providers without resolving them.
 */
package com.jaldavex.evtavio.data.api

import com.jaldavex.evtavio.data.api.legacy.MyBetsScoreboardDataSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

class MyBetsScoreboardRouterFactory(
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val grpcMyBetsScoreboardDataSource: Provider<GrpcMyBetsScoreboardDataSourceFactory>,
    private val legacyMyBetsScoreboardDataSource: Provider<MyBetsScoreboardDataSource.Factory>,
): Factory<MyBetsScoreboardRouter> {
    /**
     * Each get() resolves all three Providers anew and returns a new router.
     */
    override fun get(): MyBetsScoreboardRouter = newInstance(
        featureFlipManager = featureFlipManager.get(),
        grpcMyBetsScoreboardDataSource = grpcMyBetsScoreboardDataSource.get(),
        legacyMyBetsScoreboardDataSource = legacyMyBetsScoreboardDataSource.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            featureFlipManager: Provider<FeatureFlipManager>,
            grpcMyBetsScoreboardDataSource: Provider<GrpcMyBetsScoreboardDataSourceFactory>,
            legacyMyBetsScoreboardDataSource: Provider<MyBetsScoreboardDataSource.Factory>,
        ) = MyBetsScoreboardRouterFactory(
            featureFlipManager,
            grpcMyBetsScoreboardDataSource,
            legacyMyBetsScoreboardDataSource,
        )

        // Builds the router directly from resolved instances; get() delegates here.
        fun newInstance(
            featureFlipManager: FeatureFlipManager,
            grpcMyBetsScoreboardDataSource: GrpcMyBetsScoreboardDataSourceFactory,
            legacyMyBetsScoreboardDataSource: MyBetsScoreboardDataSource.Factory,
        ) = MyBetsScoreboardRouter(
            featureFlipManager,
            grpcMyBetsScoreboardDataSource,
            legacyMyBetsScoreboardDataSource,
        )
    }
}
