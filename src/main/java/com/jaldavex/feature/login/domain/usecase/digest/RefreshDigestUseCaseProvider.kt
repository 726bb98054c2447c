/*
 * Dagger factory for RefreshDigestUseCase. Each get() resolves the repository provider and passes
 * the instance to createUseCase, producing a separate use case per call.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository

class RefreshDigestUseCaseProvider(
    private val digestRepository: javax.inject.Provider<DigestRepository>,
) : dagger.internal.Factory<RefreshDigestUseCase> {

    override fun get(): RefreshDigestUseCase = createUseCase(
        digestRepository = digestRepository.get(),
    )

    companion object {
        // Static entry point for generated code. It holds the provider unresolved until get() is
        // called.
        @JvmStatic
        fun create(
            digestRepository: javax.inject.Provider<DigestRepository>,
        ): RefreshDigestUseCaseProvider = RefreshDigestUseCaseProvider(digestRepository)

        fun createUseCase(
            digestRepository: DigestRepository,
        ): RefreshDigestUseCase = RefreshDigestUseCase(digestRepository)
    }
}
