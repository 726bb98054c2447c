package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import dagger.internal.Factory

/**
 * Supplies an ObserveSelectionsUseCase and builds a new one on every get(). The source result is
 * cast to GalsaVexRepository, and any other type throws ClassCastException.
 */
class ObserveGalsaVexUseCaseProvider(
    private val galsaVexRepository: javax.inject.Provider<*>
) : Factory<ObserveSelectionsUseCase> {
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
