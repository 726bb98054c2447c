/*
 * Factory for ChallengeCompletableUseCase: create() stores the repository Provider, and each get()
 * resolves it and hands the result to createUseCase(), which calls the constructor. A new use case
 * is built on every get(), and createUseCase() also allows building one from a plain repository.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import factory.Factory
import provider.Provider
import zenvaza.ZenvazaRepository

class ChallengeCompletableUseCaseProvider(private val repository: Provider<ZenvazaRepository>) :
    Factory<ChallengeCompletableUseCase> {
    override fun get(): ChallengeCompletableUseCase {
        return createUseCase(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(
            repository: Provider<ZenvazaRepository>
        ): ChallengeCompletableUseCaseProvider {
            return ChallengeCompletableUseCaseProvider(repository)
        }

        fun createUseCase(repository: ZenvazaRepository): ChallengeCompletableUseCase {
            return ChallengeCompletableUseCase(repository)
        }
    }
}
