/*
 * Builds SyncAbTestsUseCase from three Providers, resolving each provider only when get is called
 * rather than when the factory is made.
 */
package com.jaldavex.core.abtest.domain.usecase

import abtestprovider.AbTestProvider
import app.abtest2.AbTestStorage
import com.jaldavex.rox.RoxManager
import factory.Factory
import provider.Provider

class SyncAbTestsUseCaseFactory(
    private val abTestRepository: Provider<AbTestStorage>,
    private val abTestProvider: Provider<AbTestProvider>,
    private val rox: Provider<RoxManager>,
) : Factory<SyncAbTestsUseCase> {

    /**
     * Each call resolves all three providers again and constructs a new use case, so nothing is
     * cached here.
     */
    override fun get(): SyncAbTestsUseCase {
        return provideSyncAbTestsUseCase(
            abTestRepository = abTestRepository.get(),
            abTestProvider = abTestProvider.get(),
            rox = rox.get()
        )
    }

    companion object Companion {

        @JvmStatic
        fun factory(
            abTestRepository: Provider<AbTestStorage>,
            abTestProvider: Provider<AbTestProvider>,
            rox: Provider<RoxManager>,
        ) = SyncAbTestsUseCaseFactory(
            abTestRepository = abTestRepository,
            abTestProvider = abTestProvider,
            rox = rox
        )

        /**
         * The only place that calls the use case constructor, shared by get.
         */
        fun provideSyncAbTestsUseCase(
            abTestRepository: AbTestStorage,
            abTestProvider: AbTestProvider,
            rox: RoxManager
        ): SyncAbTestsUseCase {
            return SyncAbTestsUseCase(abTestRepository, abTestProvider, rox)
        }

    }
}
