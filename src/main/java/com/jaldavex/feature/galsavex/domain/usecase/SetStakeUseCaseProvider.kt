package com.jaldavex.feature.galsavex.domain.usecase

import ed.BetSlipRepository
import dagger.internal.Factory

/**
 * Each get() returns a new SetStakeUseCase. The source result is cast to BetSlipRepository and
 * throws ClassCastException on any other type.
 */
class SetStakeUseCaseProvider(private val betSlipRepository: javax.inject.Provider<*>) :
    Factory<SetStakeUseCase> {
    override fun get(): SetStakeUseCase {
        return createUseCase(betSlipRepository = betSlipRepository.get() as BetSlipRepository)
    }

    companion object {
        @JvmStatic
        fun create(betSlipRepository: javax.inject.Provider<*>): SetStakeUseCaseProvider {
            return SetStakeUseCaseProvider(betSlipRepository = betSlipRepository)
        }

        fun createUseCase(betSlipRepository: BetSlipRepository): SetStakeUseCase {
            return SetStakeUseCase(betSlipRepository = betSlipRepository)
        }
    }
}
