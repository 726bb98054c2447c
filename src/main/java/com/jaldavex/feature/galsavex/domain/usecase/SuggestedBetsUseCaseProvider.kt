package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import dagger.internal.Factory
import zc.SuggestedBetsAnalytics

/**
 * Each get() resolves both sources and builds a new SuggestedBetsUseCase. Either cast throws
 * ClassCastException if its source yields an unexpected type.
 */
class SuggestedBetsUseCaseProvider(
    private val galsaVexRepository: javax.inject.Provider<*>,
    private val suggestedBetsAnalytics: javax.inject.Provider<*>
) : Factory<SuggestedBetsUseCase> {
    override fun get(): SuggestedBetsUseCase {
        return createUseCase(
            galsaVexRepository = this.galsaVexRepository.get() as GalsaVexRepository,
            suggestedBetsAnalytics = this.suggestedBetsAnalytics.get() as SuggestedBetsAnalytics
        )
    }

    companion object {
        @JvmStatic
        fun create(
            galsaVexRepository: javax.inject.Provider<*>,
            suggestedBetsAnalytics: javax.inject.Provider<*>
        ): SuggestedBetsUseCaseProvider {
            return SuggestedBetsUseCaseProvider(
                galsaVexRepository = galsaVexRepository,
                suggestedBetsAnalytics = suggestedBetsAnalytics
            )
        }

        /**
         * Lets callers that already hold both dependencies skip the wrapped sources entirely.
         */
        fun createUseCase(
            galsaVexRepository: GalsaVexRepository,
            suggestedBetsAnalytics: SuggestedBetsAnalytics
        ): SuggestedBetsUseCase {
            return SuggestedBetsUseCase(
                galsaVexRepository = galsaVexRepository,
                suggestedBetsAnalytics = suggestedBetsAnalytics
            )
        }
    }
}
