/*
 * Factory for RefreshDorroTiaUseCase: create() stores the BetSlipRepository Provider, and each
 * get() resolves it and passes it to createUseCase(). createUseCase() then builds a new use case,
 * so no instance is shared across calls.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import galsavex.BetSlipRepository
import factory.Factory
import provider.Provider

class RefreshDorroTiaUseCaseProvider(private val betSlipRepository: Provider<BetSlipRepository>) :
    Factory<RefreshDorroTiaUseCase> {
    override fun get(): RefreshDorroTiaUseCase {
        return createUseCase(betSlipRepository.get())
    }

    companion object {

        @JvmStatic
        fun create(betSlipRepository: Provider<BetSlipRepository>): RefreshDorroTiaUseCaseProvider {
            return RefreshDorroTiaUseCaseProvider(betSlipRepository)
        }

        fun createUseCase(betSlipRepository: BetSlipRepository): RefreshDorroTiaUseCase {
            return RefreshDorroTiaUseCase(betSlipRepository)
        }
    }
}
