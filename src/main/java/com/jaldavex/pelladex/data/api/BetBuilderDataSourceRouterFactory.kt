/*
 * Builds a BetBuilderDataSourceRouter for Dagger from three providers: a feature-flip manager, a
 * factory for the gRPC-backed SelectionBetBuilderRepository and a factory for the legacy polling
 * BetBuilderRepository. get resolves each provider once per call and passes the instances to
 * newInstance. newInstance is the only place the router's constructor is called, so a change to
 * that constructor needs matching edits in both newInstance and get.
 */
package com.jaldavex.pelladex.data.api

import com.jaldavex.pelladex.data.api.legacy.BetBuilderRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

class BetBuilderDataSourceRouterFactory(
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val grpcBetBuilderDataSourceFactory: Provider<SelectionBetBuilderRepository.Factory>,
    private val legacyBetBuilderDataSourceFactory: Provider<BetBuilderRepository.Factory>,
) : Factory<BetBuilderDataSourceRouter> {
    override fun get() = newInstance(
        featureFlipManager.get(),
        grpcBetBuilderDataSourceFactory.get(),
        legacyBetBuilderDataSourceFactory.get(),
    )

    companion object {
        // create only stores the providers; none of them is resolved until get runs.
        @JvmStatic
        fun create(
            featureFlipManager: Provider<FeatureFlipManager>,
            grpcBetBuilderDataSourceFactory: Provider<SelectionBetBuilderRepository.Factory>,
            legacyBetBuilderDataSourceFactory: Provider<BetBuilderRepository.Factory>,
        ) = BetBuilderDataSourceRouterFactory(
            featureFlipManager,
            grpcBetBuilderDataSourceFactory,
            legacyBetBuilderDataSourceFactory,
        )

        fun newInstance(
            featureFlipManager: FeatureFlipManager,
            grpcBetBuilderDataSourceFactory: SelectionBetBuilderRepository.Factory,
            legacyBetBuilderDataSourceFactory: BetBuilderRepository.Factory,
        ) = BetBuilderDataSourceRouter(
            featureFlipManager,
            grpcBetBuilderDataSourceFactory,
            legacyBetBuilderDataSourceFactory,
        )
    }
}
