/*
 * Dagger factory for ObserveDigestStateUseCase. Every get() call resolves the repository provider
 * anew and hands that instance to createUseCase, which constructs the use case.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class ObserveDigestStateUseCaseProvider(
    private val digestRepository: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<ObserveDigestStateUseCase> {

    override fun get(): ObserveDigestStateUseCase = createUseCase(
        digestRepository = digestRepository.get(),
    )

    companion object {
        // Static entry point for generated code. It stores the provider, and resolution happens
        // later in get().
        @JvmStatic
        fun create(
            digestRepository: javax.inject.Provider<DigestRepository>,
        ): ObserveDigestStateUseCaseProvider = ObserveDigestStateUseCaseProvider(digestRepository)

        fun createUseCase(
            digestRepository: DigestRepository,
        ): ObserveDigestStateUseCase = ObserveDigestStateUseCase(digestRepository)
    }
}
