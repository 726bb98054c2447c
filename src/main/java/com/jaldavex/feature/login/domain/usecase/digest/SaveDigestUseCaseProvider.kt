/*
 * Dagger factory for SaveDigestUseCase. get() obtains a repository from its provider on every call
 * and builds a new use case through createUseCase.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class SaveDigestUseCaseProvider(
    private val digestRepository: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<SaveDigestUseCase> {

    override fun get(): SaveDigestUseCase = createUseCase(
        digestRepository = digestRepository.get(),
    )

    companion object {
        // Static entry point for generated code. The provider is stored, not invoked.
        @JvmStatic
        fun create(
            digestRepository: javax.inject.Provider<DigestRepository>,
        ): SaveDigestUseCaseProvider = SaveDigestUseCaseProvider(digestRepository)

        fun createUseCase(
            digestRepository: DigestRepository,
        ): SaveDigestUseCase = SaveDigestUseCase(digestRepository)
    }
}
