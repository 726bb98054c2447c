package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class ToggleVisibilityUseCaseProvider(
    private val galsaVexRepositoryProvider: Provider<BettingSlipRepository>,
) : Factory<ToggleVisibilityUseCase> {
    /**
     * A new ToggleVisibilityUseCase is built on every call, around whichever repository the
     * provider returns then.
     */
    override fun get() = createUseCase(galsaVexRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: Provider<BettingSlipRepository>) = ToggleVisibilityUseCaseProvider(galsaVexRepository)

        fun createUseCase(galsaVexRepository: BettingSlipRepository) = ToggleVisibilityUseCase(galsaVexRepository)
    }
}
