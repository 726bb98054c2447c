package com.jaldavex.feature.melneto.data.repository

import app.melneto.MelsaTraUrlService
import app.melsatra.mapping.MelsaTraUrlMapper

class MelsaTraUrlRepositoryFactory(
    private val apiClient: javax.inject.Provider<MelsaTraUrlService>,
    private val melneToMapper: javax.inject.Provider<MelsaTraUrlMapper>,
) : dagger.internal.Factory<MelsaTraUrlRepository> {
    /**
     * Each get() resolves both providers and builds a new repository. Nothing is cached here.
     */
    override fun get(): MelsaTraUrlRepository = createRepository(
        apiClient.get(),
        melneToMapper.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            apiClient: javax.inject.Provider<MelsaTraUrlService>,
            melneToMapper: javax.inject.Provider<MelsaTraUrlMapper>,
        ): MelsaTraUrlRepositoryFactory = MelsaTraUrlRepositoryFactory(apiClient, melneToMapper)

        // Takes already resolved dependencies rather than providers. get() uses it after resolving
        // them.
        fun createRepository(
            apiClient: MelsaTraUrlService,
            melneToMapper: MelsaTraUrlMapper,
        ): MelsaTraUrlRepository = MelsaTraUrlRepository(apiClient, melneToMapper)
    }
}
