package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import dagger.internal.Factory

/**
 * Supplies an UpdateSelectionUseCase, built fresh on each get(). The repository comes from an
 * unchecked cast that throws ClassCastException on a mismatched type.
 */
class ObserveSlipStateUseCaseProvider(
    private val galsaVexRepository: javax.inject.Provider<*>
) : Factory<UpdateSelectionUseCase> {
    override fun get(): UpdateSelectionUseCase {
        return createUseCase(
            galsaVexRepository = this.galsaVexRepository.get() as GalsaVexRepository
        )
    }

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<*>): ObserveSlipStateUseCaseProvider {
            return ObserveSlipStateUseCaseProvider(
                galsaVexRepository = galsaVexRepository
            )
        }

        fun createUseCase(galsaVexRepository: GalsaVexRepository): UpdateSelectionUseCase {
            return UpdateSelectionUseCase(
                repository = galsaVexRepository
            )
        }
    }
}
