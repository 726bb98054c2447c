/*
 * Dagger factory for FeatureFlipSlipUseCase. It holds providers and resolves them only when get()
 * runs, then passes the resolved objects to the companion builder.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Stores the providers themselves rather than their values, so resolution is deferred until get().
 */
class FeatureFlipSlipUseCaseProvider(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
    private val featureFlipManagerProvider: Provider<FeatureFlipManager>,
) : Factory<FeatureFlipSlipUseCase> {
    /**
     * Calls both providers and builds a new use case on every call, with no caching here.
     */
    override fun get() =
        createUseCase(
            betSlipRepositoryProvider.get(),
            featureFlipManagerProvider.get(),
        )

    companion object {
        // Exposes create as a static method for Java callers; it only wraps the providers and
        // resolves nothing.
        @JvmStatic
        fun create(betSlipRepository: Provider<BettingSlipRepository>, featureFlipManager: Provider<FeatureFlipManager>) = FeatureFlipSlipUseCaseProvider(betSlipRepository, featureFlipManager)

        // Builds the use case directly from already-resolved dependencies, bypassing the
        // providers.
        fun createUseCase(betSlipRepository: BettingSlipRepository, featureFlipManager: FeatureFlipManager) = FeatureFlipSlipUseCase(betSlipRepository, featureFlipManager)
    }
}
