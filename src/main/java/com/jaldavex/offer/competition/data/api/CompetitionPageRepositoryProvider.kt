/*
 * Supplies CompetitionPageRepository by resolving the API client from its injected provider on
 * each get() call and wrapping it in a new repository.
 */
package com.jaldavex.offer.competition.data.api

import inject.Provider as InjectProvider
import provider.Provider

class CompetitionPageRepositoryProvider(
    private val competitionApiClient: InjectProvider<CompetitionApiClient>
) : Provider<CompetitionPageRepository> {

    override fun get(): CompetitionPageRepository {
        return createCompetitionPageRepository(competitionApiClient.get())
    }

    companion object {

        @JvmStatic
        fun create(
            competitionApiClient: InjectProvider<CompetitionApiClient>
        ): CompetitionPageRepositoryProvider {
            return CompetitionPageRepositoryProvider(competitionApiClient)
        }

        fun createCompetitionPageRepository(
            competitionApiClient: CompetitionApiClient
        ): CompetitionPageRepository {
            return CompetitionPageRepository(competitionApiClient)
        }
    }
}
