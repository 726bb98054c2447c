package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class ObserveBetSlipUseCaseProvider2(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
) : Factory<ObserveBetSlipUseCase> {
    /**
     * Each call builds a fresh ObserveBetSlipUseCase; its stream comes from whichever
     * repository the provider returns then.
     */
    override fun get() = createUseCase(betSlipRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(betSlipRepository: Provider<BettingSlipRepository>) = ObserveBetSlipUseCaseProvider2(betSlipRepository)

        fun createUseCase(betSlipRepository: BettingSlipRepository) = ObserveBetSlipUseCase(betSlipRepository)
    }
}
