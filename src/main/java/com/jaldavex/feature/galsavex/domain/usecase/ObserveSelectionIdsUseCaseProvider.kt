package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import dagger.internal.Factory

/**
 * A new ObserveSelectionIdsUseCase is built per get(), so every instance starts its own stream. A
 * source yielding a non-repository fails the cast.
 */
class ObserveSelectionIdsUseCaseProvider(
    private val galsaVexRepository: javax.inject.Provider<*>
) : Factory<ObserveSelectionIdsUseCase> {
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
