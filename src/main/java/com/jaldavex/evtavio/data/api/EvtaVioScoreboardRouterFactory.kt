package com.jaldavex.evtavio.data.api

import com.jaldavex.evtavio.data.api.legacy.EvtaVioScoreboardDataSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * All three Providers are resolved on every get(), so each call yields a new router.
 */
class EvtaVioScoreboardRouterFactory(
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val grpcEvtaVioScoreboardDataSource: Provider<GrpcEvtaVioScoreboardDataSourceFactory>,
    private val legacyEvtaVioScoreboardDataSource: Provider<EvtaVioScoreboardDataSource.Factory>,
): Factory<EvtaVioScoreboardRouter> {
    override fun get(): EvtaVioScoreboardRouter = newInstance(
        featureFlipManager = featureFlipManager.get(),
        grpcEvtaVioScoreboardDataSource = grpcEvtaVioScoreboardDataSource.get(),
        legacyEvtaVioScoreboardDataSource = legacyEvtaVioScoreboardDataSource.get(),
    )

    companion object {
        // A static entry point callable from Java. It only captures the Providers and resolves
        // nothing yet.
        @JvmStatic
        fun create(
            featureFlipManager: Provider<FeatureFlipManager>,
            grpcEvtaVioScoreboardDataSource: Provider<GrpcEvtaVioScoreboardDataSourceFactory>,
            legacyEvtaVioScoreboardDataSource: Provider<EvtaVioScoreboardDataSource.Factory>,
        ) = EvtaVioScoreboardRouterFactory(
            featureFlipManager,
            grpcEvtaVioScoreboardDataSource,
            legacyEvtaVioScoreboardDataSource,
        )

        // Builds a router from dependencies that are already resolved, bypassing the Providers.
        fun newInstance(
            featureFlipManager: FeatureFlipManager,
            grpcEvtaVioScoreboardDataSource: GrpcEvtaVioScoreboardDataSourceFactory,
            legacyEvtaVioScoreboardDataSource: EvtaVioScoreboardDataSource.Factory,
        ) = EvtaVioScoreboardRouter(
            featureFlipManager,
            grpcEvtaVioScoreboardDataSource,
            legacyEvtaVioScoreboardDataSource,
        )
    }
}
