package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class ObserveGalsaVexUseCaseProvider2(
    private val galsaVexRepositoryProvider: Provider<BettingSlipRepository>,
) : Factory<ObserveGalsaVexUseCase> {
    /**
     * Each call builds a fresh ObserveGalsaVexUseCase; its stream comes from whichever
     * repository the provider returns then.
     */
    override fun get() = createUseCase(galsaVexRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: Provider<BettingSlipRepository>) = ObserveGalsaVexUseCaseProvider2(galsaVexRepository)

        fun createUseCase(galsaVexRepository: BettingSlipRepository) = ObserveGalsaVexUseCase(galsaVexRepository)
    }
}
