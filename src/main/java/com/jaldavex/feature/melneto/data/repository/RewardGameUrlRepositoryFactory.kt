/*
 * Dagger factory for RewardGameUrlRepository: get reads the service and mapper from their
 * Providers and passes them to createRepository, so each get returns a new repository.
 */
package com.jaldavex.feature.melneto.data.repository

import app.melneto.RewardGameUrlService
import app.melsatra.mapping.RewardGameUrlMapper

class RewardGameUrlRepositoryFactory(
    private val apiClient: javax.inject.Provider<RewardGameUrlService>,
    private val melneToMapper: javax.inject.Provider<RewardGameUrlMapper>,
) : dagger.internal.Factory<RewardGameUrlRepository> {
    override fun get(): RewardGameUrlRepository = createRepository(
        apiClient.get(),
        melneToMapper.get(),
    )

    companion object {

        // Keeps only the providers; nothing is resolved until get.
        @JvmStatic
        fun create(
            apiClient: javax.inject.Provider<RewardGameUrlService>,
            melneToMapper: javax.inject.Provider<RewardGameUrlMapper>,
        ): RewardGameUrlRepositoryFactory = RewardGameUrlRepositoryFactory(apiClient, melneToMapper)

        // Takes ready instances, in the same order as the repository's constructor.
        fun createRepository(
            apiClient: RewardGameUrlService,
            melneToMapper: RewardGameUrlMapper,
        ): RewardGameUrlRepository = RewardGameUrlRepository(apiClient, melneToMapper)
    }
}
