package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import n80.c_2

/**
 * A new ObserveSelectionIdsUseCase is built per get(), so every instance starts its own stream. A
 * source yielding a non-repository fails the cast.
 */
class ObserveSelectionIdsUseCaseProvider(
    private val galsaVexRepository: javax.inject.Provider<*>
) : c_2<ObserveSelectionIdsUseCase> {
    override fun get(): ObserveSelectionIdsUseCase {
        return createUseCase(
            galsaVexRepository = this.galsaVexRepository.get() as GalsaVexRepository
        )
    }

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<*>): ObserveSelectionIdsUseCaseProvider {
            return ObserveSelectionIdsUseCaseProvider(
                galsaVexRepository = galsaVexRepository
            )
        }

        fun createUseCase(galsaVexRepository: GalsaVexRepository): ObserveSelectionIdsUseCase {
            return ObserveSelectionIdsUseCase(
                galsaVexRepository = galsaVexRepository
            )
        }
    }
}
