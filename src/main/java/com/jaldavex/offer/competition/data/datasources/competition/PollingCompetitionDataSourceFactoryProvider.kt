/*
 * Assembles PollingCompetitionDataSource objects from two injected Providers and per-call
 * arguments. createDataSource resolves both Providers with get() on every call. It hands them to
 * newInstance together with the caller's competition id and filter supplier, and newInstance only
 * calls the constructor. create builds the provider itself from the two Providers without
 * resolving them, so dependency lookup waits until a data source is requested.
 */
package com.jaldavex.offer.competition.data.datasources.competition

import com.jaldavex.offer.competition.data.api.CompetitionApiClient
import com.jaldavex.offer.competition.ui.regularcompetition.PagedCompetitionDataSource
import javax.inject.Provider

class PollingCompetitionDataSourceFactoryProvider(
    private val competitionApiClient: Provider<CompetitionApiClient>,
    private val pollingDataSourceCompetitionProvider: Provider<PagedCompetitionDataSource.Factory>
) {

    fun createDataSource(
        competitionId: Long,
        currentFilterId: () -> String?
    ): PollingCompetitionDataSource {
        // The filter supplier is stored rather than invoked here, and the polling source calls it
        // later on each request.
        return newInstance(
            competitionApiClient.get(),
            pollingDataSourceCompetitionProvider.get(),
            competitionId,
            currentFilterId
        )
    }

    companion object {
        @JvmStatic
        fun create(
            competitionApiClient: Provider<CompetitionApiClient>,
            pollingDataSourceCompetitionProvider: Provider<PagedCompetitionDataSource.Factory>
        ): PollingCompetitionDataSourceFactoryProvider {
            return PollingCompetitionDataSourceFactoryProvider(competitionApiClient, pollingDataSourceCompetitionProvider)
        }

        fun newInstance(
            competitionApiClient: CompetitionApiClient,
            pollingDataSourceCompetitionProvider: PagedCompetitionDataSource.Factory,
            competitionId: Long,
            currentFilterId: () -> String?
        ): PollingCompetitionDataSource {
            return PollingCompetitionDataSource(
                competitionApiClient,
                pollingDataSourceCompetitionProvider,
                competitionId,
                currentFilterId
            )
        }
    }
}
