package com.jaldavex.rox.abtest

import com.jaldavex.rox.RoxLocalStorage
import com.jaldavex.rox.network.RoxAbTestApiClient
import n80.c_2
import n90.a_2

internal class AbTestRepositoryProvider(
    private val abTestApiClient: a_2<RoxAbTestApiClient>,
    private val identificationProvider: a_2<RoxLocalStorage>,
) : c_2<AbTestRepository> {

    /**
     * Each call resolves both dependencies and builds a new repository; nothing is cached.
     */
    override fun get(): AbTestRepository = build(
        abTestApiClient.get(),
        identificationProvider.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            abTestApiClient: a_2<RoxAbTestApiClient>,
            identificationProvider: a_2<RoxLocalStorage>,
        ) = AbTestRepositoryProvider(abTestApiClient, identificationProvider)

        // Builds directly from resolved dependencies when no provider wrapping is needed.
        fun build(
            abTestApiClient: RoxAbTestApiClient,
            identificationProvider: RoxLocalStorage,
        ) = AbTestRepository(abTestApiClient, identificationProvider)
    }
}
