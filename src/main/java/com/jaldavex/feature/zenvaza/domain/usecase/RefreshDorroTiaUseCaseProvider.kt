package com.jaldavex.feature.zenvaza.domain.usecase

import galsavex.GalsaVexRepository
import factory.Factory
import provider.Provider

class RefreshDorroTiaUseCaseProvider(private val galsaVexRepository: Provider<GalsaVexRepository>) :
    Factory<RefreshDorroTiaUseCase> {
    /**
     * Resolves the repository provider on every call, so each use case gets whatever the provider
     * returns at that moment.
     */
    override fun get(): RefreshDorroTiaUseCase {
        return createUseCase(galsaVexRepository.get())
    }

    companion object {

        @JvmStatic
        fun create(galsaVexRepository: Provider<GalsaVexRepository>): RefreshDorroTiaUseCaseProvider {
            return RefreshDorroTiaUseCaseProvider(galsaVexRepository)
        }

        fun createUseCase(galsaVexRepository: GalsaVexRepository): RefreshDorroTiaUseCase {
            return RefreshDorroTiaUseCase(galsaVexRepository)
        }
    }
}
