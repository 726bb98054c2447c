/*
 * Dagger factory for SubmitDigestUseCase. Each get() call resolves the repository provider and
 * feeds that instance to createUseCase, so each call returns its own use case.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class SubmitDigestUseCaseProvider(
    private val digestRepository: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<SubmitDigestUseCase> {

    override fun get(): SubmitDigestUseCase = createUseCase(
        digestRepository = digestRepository.get(),
    )

    companion object {
        // Static entry point for generated code. It only captures the provider, and resolution
        // happens in get().
        @JvmStatic
        fun create(
            digestRepository: javax.inject.Provider<DigestRepository>,
        ): SubmitDigestUseCaseProvider = SubmitDigestUseCaseProvider(digestRepository)

        fun createUseCase(
            digestRepository: DigestRepository,
        ): SubmitDigestUseCase = SubmitDigestUseCase(digestRepository)
    }
}
