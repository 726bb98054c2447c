package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import dagger.internal.Factory

/**
 * Each get() returns a new SetStakeUseCase. The source result is cast to GalsaVexRepository and
 * throws ClassCastException on any other type.
 */
class SetStakeUseCaseProvider(private val galsaVexRepository: javax.inject.Provider<*>) :
    Factory<SetStakeUseCase> {
    override fun get(): SetStakeUseCase {
        return createUseCase(galsaVexRepository = galsaVexRepository.get() as GalsaVexRepository)
    }

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<*>): SetStakeUseCaseProvider {
            return SetStakeUseCaseProvider(galsaVexRepository = galsaVexRepository)
        }

        fun createUseCase(galsaVexRepository: GalsaVexRepository): SetStakeUseCase {
            return SetStakeUseCase(galsaVexRepository = galsaVexRepository)
        }
    }
}
