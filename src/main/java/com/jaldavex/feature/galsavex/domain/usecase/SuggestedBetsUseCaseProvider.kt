/*
 * Dagger Factory that creates a new SuggestedBetsUseCase on each get() call, taking the repository
 * and analytics from two untyped Providers resolved at call time.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import ed.BetSlipRepository
import dagger.internal.Factory
import zc.SuggestedBetsAnalytics

class SuggestedBetsUseCaseProvider(
    private val betSlipRepository: javax.inject.Provider<*>,
    private val suggestedBetsAnalytics: javax.inject.Provider<*>
) : Factory<SuggestedBetsUseCase> {
    /**
     * Both provider values are cast. A wrong type from either throws ClassCastException, and the
     * repository is read and cast first.
     */
    override fun get(): SuggestedBetsUseCase {
        return createUseCase(
            betSlipRepository = this.betSlipRepository.get() as BetSlipRepository,
            suggestedBetsAnalytics = this.suggestedBetsAnalytics.get() as SuggestedBetsAnalytics
        )
    }

    companion object {
        /**
         * Wraps the two providers without calling them, so nothing is resolved until get().
         */
        @JvmStatic
        fun create(
            betSlipRepository: javax.inject.Provider<*>,
            suggestedBetsAnalytics: javax.inject.Provider<*>
        ): SuggestedBetsUseCaseProvider {
            return SuggestedBetsUseCaseProvider(
                betSlipRepository = betSlipRepository,
                suggestedBetsAnalytics = suggestedBetsAnalytics
            )
        }

        /**
         * Builds the use case for get(), and can also be called with ready instances.
         */
        fun createUseCase(
            betSlipRepository: BetSlipRepository,
            suggestedBetsAnalytics: SuggestedBetsAnalytics
        ): SuggestedBetsUseCase {
            return SuggestedBetsUseCase(
                betSlipRepository = betSlipRepository,
                suggestedBetsAnalytics = suggestedBetsAnalytics
            )
        }
    }
}
