/*
 * Dagger factory for ObserveDigestUseCase. get() fetches a repository from the provider each time
 * and wraps it in a new use case through createUseCase.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class ObserveDigestUseCaseProvider(
    private val digestRepository: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<ObserveDigestUseCase> {

    override fun get(): ObserveDigestUseCase = createUseCase(
        digestRepository = digestRepository.get(),
    )

    companion object {
        // Static entry point for generated code that just stores the provider. The repository is
        // not fetched until get() runs.
        @JvmStatic
        fun create(
            digestRepository: javax.inject.Provider<DigestRepository>,
        ): ObserveDigestUseCaseProvider = ObserveDigestUseCaseProvider(digestRepository)

        fun createUseCase(
            digestRepository: DigestRepository,
        ): ObserveDigestUseCase = ObserveDigestUseCase(digestRepository)
    }
}
