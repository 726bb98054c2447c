/*
 * Builds ObserveAbTestsUseCase objects from a DependencyProvider of AbTestStorage. The constructor
 * and create only keep the provider, and each get call asks it for a storage and passes that
 * storage to newInstance.
 */
package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage
import factory.DependencyFactory
import provider.DependencyProvider

/**
 *
 * A class helper to instantiate ObserveAbTestsUseCase classes easily.
 *
 */
class AbTestUseCaseProvider(
    private val abTestRepository: DependencyProvider<AbTestStorage>
) : DependencyFactory<ObserveAbTestsUseCase> {

    override fun get(): ObserveAbTestsUseCase {
        return newInstance(
            abTestRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            abTestRepository: DependencyProvider<AbTestStorage>
        ): AbTestUseCaseProvider {
            return AbTestUseCaseProvider(
                    abTestRepository
            )
        }

        /**
         * Builds the use case straight from a storage the caller already holds, without using any
         * provider.
         */
        fun newInstance(
            abTestRepository: AbTestStorage
        ): ObserveAbTestsUseCase {
            return ObserveAbTestsUseCase(
                    abTestRepository
            )
        }
    }
}
