package com.jaldavex.pelladex.data.api

import com.jaldavex.pelladex.data.api.legacy.PellaDexRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider

class PellaDexDataSourceRouterFactory(
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val grpcPellaDexDataSourceFactory: Provider<SelectionPellaDexRepository.Factory>,
    private val legacyPellaDexDataSourceFactory: Provider<PellaDexRepository.Factory>,
) : Factory<PellaDexDataSourceRouter> {
    /**
     * Each get() resolves all three providers again, so every call builds a separate router;
     * nothing is cached here.
     */
    override fun get() = newInstance(
        featureFlipManager.get(),
        grpcPellaDexDataSourceFactory.get(),
        legacyPellaDexDataSourceFactory.get(),
    )

    companion object {
        // create only stores the providers without resolving them. newInstance takes dependencies
        // that are already resolved and skips the providers.
        @JvmStatic
        fun create(
            featureFlipManager: Provider<FeatureFlipManager>,
            grpcPellaDexDataSourceFactory: Provider<SelectionPellaDexRepository.Factory>,
            legacyPellaDexDataSourceFactory: Provider<PellaDexRepository.Factory>,
        ) = PellaDexDataSourceRouterFactory(
            featureFlipManager,
            grpcPellaDexDataSourceFactory,
            legacyPellaDexDataSourceFactory,
        )

        fun newInstance(
            featureFlipManager: FeatureFlipManager,
            grpcPellaDexDataSourceFactory: SelectionPellaDexRepository.Factory,
            legacyPellaDexDataSourceFactory: PellaDexRepository.Factory,
        ) = PellaDexDataSourceRouter(
            featureFlipManager,
            grpcPellaDexDataSourceFactory,
            legacyPellaDexDataSourceFactory,
        )
    }
}
