/*
 * Dagger-style factory for AbTestRepository, reachable through create, which only wraps the two
 * providers.
 */
package com.jaldavex.rox.abtest

import com.jaldavex.rox.RoxLocalStorage
import com.jaldavex.rox.network.RoxAbTestApiClient
import dagger.internal.Factory
import javax.inject.Provider

internal class AbTestRepositoryProvider(
    private val abTestApiClient: Provider<RoxAbTestApiClient>,
    private val identificationProvider: Provider<RoxLocalStorage>,
) : Factory<AbTestRepository> {

    /**
     * Each provider is resolved at call time and passed to build, which calls the internal
     * constructor, so every get returns a new repository.
     */
    override fun get(): AbTestRepository = build(
        abTestApiClient.get(),
        identificationProvider.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            abTestApiClient: Provider<RoxAbTestApiClient>,
            identificationProvider: Provider<RoxLocalStorage>,
        ) = AbTestRepositoryProvider(abTestApiClient, identificationProvider)

        fun build(
            abTestApiClient: RoxAbTestApiClient,
            identificationProvider: RoxLocalStorage,
        ) = AbTestRepository(abTestApiClient, identificationProvider)
    }
}
