package com.jaldavex.feature.galsavex.domain.usecase

import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

class ToggleVisibilityUseCaseProvider(
    private val galsaVexRepositoryProvider: a_2<BettingSlipRepository>,
) : c_2<ToggleVisibilityUseCase> {
    /**
     * A new ToggleVisibilityUseCase is built on every call, around whichever repository the
     * provider returns then.
     */
    override fun get() = createUseCase(galsaVexRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: a_2<BettingSlipRepository>) = ToggleVisibilityUseCaseProvider(galsaVexRepository)

        fun createUseCase(galsaVexRepository: BettingSlipRepository) = ToggleVisibilityUseCase(galsaVexRepository)
    }
}
