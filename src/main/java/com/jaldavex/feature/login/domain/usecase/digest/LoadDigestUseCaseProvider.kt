/*
 * Dagger factory for LoadDigestUseCase. get() pulls a repository from the provider on each call
 * and builds a fresh use case through createUseCase.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class LoadDigestUseCaseProvider(
    private val digestRepository: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<LoadDigestUseCase> {

    override fun get(): LoadDigestUseCase = createUseCase(
        digestRepository = digestRepository.get(),
    )

    companion object {
        // Static entry point for generated code. It keeps the provider without calling it.
        @JvmStatic
        fun create(
            digestRepository: javax.inject.Provider<DigestRepository>,
        ): LoadDigestUseCaseProvider = LoadDigestUseCaseProvider(digestRepository)

        fun createUseCase(
            digestRepository: DigestRepository,
        ): LoadDigestUseCase = LoadDigestUseCase(digestRepository)
    }
}
