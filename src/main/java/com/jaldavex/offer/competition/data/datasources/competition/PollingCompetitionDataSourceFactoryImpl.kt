/*
 * Implements PollingCompetitionDataSourceFactory by forwarding create to
 * PollingCompetitionDataSourceFactoryProvider.createDataSource, so each call builds a new
 * PollingCompetitionDataSource. createFactoryProvider wraps one instance in Dagger's
 * InstanceFactory, so the returned Provider always yields that same factory.
 */
package com.jaldavex.offer.competition.data.datasources.competition

import dagger.internal.InstanceFactory
import javax.inject.Provider

class PollingCompetitionDataSourceFactoryImpl(
    private val delegateFactory: PollingCompetitionDataSourceFactoryProvider
) : PollingCompetitionDataSource.PollingCompetitionDataSourceFactory {

    override fun create(
        competitionId: Long,
        currentFilterId: () -> String?
    ): PollingCompetitionDataSource {
        return delegateFactory.createDataSource(competitionId, currentFilterId)
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: PollingCompetitionDataSourceFactoryProvider
        ): Provider<PollingCompetitionDataSourceFactoryImpl> {
            return InstanceFactory.create(PollingCompetitionDataSourceFactoryImpl(delegateFactory))
        }
    }
}
