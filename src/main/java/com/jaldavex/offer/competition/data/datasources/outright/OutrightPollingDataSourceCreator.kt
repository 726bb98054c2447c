/*
 * Builds OutrightPollingDataSource instances for a competition id. It resolves the API client and
 * the polling source factory from their providers each time create runs, so whether two data
 * sources share them depends on how those providers are bound.
 */
package com.jaldavex.offer.competition.data.datasources.outright

import com.jaldavex.offer.competition.data.api.CompetitionApiClient
import com.jaldavex.offer.competition.ui.regularcompetition.PagedCompetitionDataSource
import javax.inject.Provider

class OutrightPollingDataSourceCreator(
    private val competitionApiClient: Provider<CompetitionApiClient>,
    private val pollingDataSouceOutrightProvider: Provider<PagedCompetitionDataSource.Factory>,
) {
    fun create(competitionId: Long): OutrightPollingDataSource {
        return newInstance(
            competitionApiClient.get(),
            pollingDataSouceOutrightProvider.get(),
            competitionId
        )
    }

    /**
     * The static create only wraps the two providers in a new creator. newInstance takes resolved
     * dependencies and constructs the data source, and the instance create passes it the provider
     * results together with the id.
     */
    companion object {
        @JvmStatic
        fun create(
            competitionApiClient: Provider<CompetitionApiClient>,
            pollingDataSouceOutrightProvider: Provider<PagedCompetitionDataSource.Factory>,
        ): OutrightPollingDataSourceCreator =
            OutrightPollingDataSourceCreator(competitionApiClient, pollingDataSouceOutrightProvider)

        fun newInstance(
            competitionApiClient: CompetitionApiClient,
            pollingDataSouceOutrightProvider: PagedCompetitionDataSource.Factory,
            competitionId: Long,
        ): OutrightPollingDataSource =
            OutrightPollingDataSource(competitionApiClient, pollingDataSouceOutrightProvider, competitionId)
    }
}
