/*
 * Supplies FetchDigestUseCase objects through the InstanceFactory contract: get pulls a
 * DigestRepository from the provider and hands it to createUseCase, which wraps it.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import factory.InstanceFactory
import provider.Provider
import repository.DigestRepository

class FetchDigestUseCaseFactory(
    private val digestRepositoryProvider: Provider<DigestRepository>
) : InstanceFactory<FetchDigestUseCase> {
    /**
     * Each call builds a new use case and queries the provider again, so nothing is cached here.
     */
    override fun get(): FetchDigestUseCase {
        return createUseCase(digestRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(digestRepositoryProvider: Provider<DigestRepository>) =
            FetchDigestUseCaseFactory(digestRepositoryProvider)

        fun createUseCase(digestRepository: DigestRepository) =
            FetchDigestUseCase(digestRepository)
    }
}
