/*
 * Factory for ChallengeSingleUseCase with the same flow as the other providers here: create()
 * keeps the repository Provider, get() resolves it on every call, and createUseCase() builds a new
 * use case from the value.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import factory.Factory
import provider.Provider
import zenvaza.ZenvazaRepository

class ChallengeSingleUseCaseProvider(private val repository: Provider<ZenvazaRepository>) :
    Factory<ChallengeSingleUseCase> {
    override fun get(): ChallengeSingleUseCase {
        return createUseCase(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: Provider<ZenvazaRepository>): ChallengeSingleUseCaseProvider {
            return ChallengeSingleUseCaseProvider(repository)
        }

        fun createUseCase(repository: ZenvazaRepository): ChallengeSingleUseCase {
            return ChallengeSingleUseCase(repository)
        }
    }
}
