/*
 * Supplies MarketTooltipManager instances to Dagger by holding one Provider for each constructor
 * dependency and resolving them when an instance is requested. get asks every provider for its
 * current value and passes the four results to newInstance, which calls the constructor by
 * parameter name. create only wraps the providers in a factory. The factory keeps no instance, so
 * each get call builds a new manager with its own coroutine scope and relays.
 */
package com.jaldavex.match.domain.markettooltip

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import data.source.PageLoader
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import tooltip.TooltipMarketDescriptions

class MarketTooltipManagerFactory(
    private val marketDescriptionRepository: Provider<PageLoader>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val getTooltipMarketDescriptionUseCase: Provider<TooltipMarketDescriptions>,
    private val defaultDispatcher: Provider<CoroutineContext>
) : Factory<MarketTooltipManager> {
    override fun get(): MarketTooltipManager {
        // The providers are read on each call, so whether dependencies are shared depends on what
        // the providers return, not on this factory.
        return newInstance(
            marketDescriptionRepository.get(),
            featureFlipManager.get(),
            getTooltipMarketDescriptionUseCase.get(),
            defaultDispatcher.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            marketDescriptionRepository: Provider<PageLoader>,
            featureFlipManager: Provider<FeatureFlipManager>,
            getTooltipMarketDescriptionUseCase: Provider<TooltipMarketDescriptions>,
            defaultDispatcher: Provider<CoroutineContext>
        ): MarketTooltipManagerFactory = MarketTooltipManagerFactory(
            marketDescriptionRepository,
            featureFlipManager,
            getTooltipMarketDescriptionUseCase,
            defaultDispatcher
        )

        fun newInstance(
            marketDescriptionRepository: PageLoader,
            featureFlipManager: FeatureFlipManager,
            getTooltipMarketDescriptionUseCase: TooltipMarketDescriptions,
            defaultDispatcher: CoroutineContext
        ): MarketTooltipManager = MarketTooltipManager(
            marketDescriptionRepository = marketDescriptionRepository,
            featureFlipManager = featureFlipManager,
            getTooltipMarketDescriptionUseCase = getTooltipMarketDescriptionUseCase,
            defaultDispatcher = defaultDispatcher
        )
    }
}
