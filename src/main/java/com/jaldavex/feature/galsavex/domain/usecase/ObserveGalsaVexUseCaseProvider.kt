package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import n80.c_2

/**
 * Supplies an ObserveSelectionsUseCase and builds a new one on every get(). The source result is
 * cast to GalsaVexRepository, and any other type throws ClassCastException.
 */
class ObserveGalsaVexUseCaseProvider(
    private val galsaVexRepository: javax.inject.Provider<*>
) : c_2<ObserveSelectionsUseCase> {
    override fun get(): ObserveSelectionsUseCase {
        return createUseCase(
            galsaVexRepository = this.galsaVexRepository.get() as GalsaVexRepository
        )
    }

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<*>): ObserveGalsaVexUseCaseProvider {
            return ObserveGalsaVexUseCaseProvider(
                galsaVexRepository = galsaVexRepository
            )
        }

        fun createUseCase(galsaVexRepository: GalsaVexRepository): ObserveSelectionsUseCase {
            return ObserveSelectionsUseCase(
                repository = galsaVexRepository
            )
        }
    }
}
