package com.jaldavex.feature.galsavex.domain.usecase

import n80.c_2
import javax.inject.Provider
import repository.BettingSlipRepository

class ObserveGalsaVexUseCaseProvider2(
    private val galsaVexRepositoryProvider: Provider<BettingSlipRepository>,
) : c_2<ObserveGalsaVexUseCase> {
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
