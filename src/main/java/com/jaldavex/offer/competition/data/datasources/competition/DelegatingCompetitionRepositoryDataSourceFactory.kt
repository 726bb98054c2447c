/*
 * Implements CompetitionRepositoryDataSourceFactory by forwarding each create call unchanged to
 * CompetitionRepositoryDataSourceFactoryProvider.createDataSource. createFactoryProvider wraps one
 * instance in Dagger's InstanceFactory, whose get returns that same instance every time.
 */
package com.jaldavex.offer.competition.data.datasources.competition

import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingCompetitionRepositoryDataSourceFactory(
    private val delegateFactory: CompetitionRepositoryDataSourceFactoryProvider
) : CompetitionRepositoryDataSource.CompetitionRepositoryDataSourceFactory {

    override fun create(
        competitionId: Long,
        currentFilterId: () -> String?
    ): CompetitionRepositoryDataSource {
        // Every call yields a new data source, and no instance is cached here.
        return delegateFactory.createDataSource(competitionId, currentFilterId)
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: CompetitionRepositoryDataSourceFactoryProvider
        ): Provider<DelegatingCompetitionRepositoryDataSourceFactory> {
            return InstanceFactory.create(DelegatingCompetitionRepositoryDataSourceFactory(delegateFactory))
        }
    }
}
