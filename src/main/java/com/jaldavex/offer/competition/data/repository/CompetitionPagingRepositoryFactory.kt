/*
 * Dagger factory for CompetitionPagingRepository. It keeps a Provider for each of the four
 * dependencies, and on every get() it pulls a value from each and passes them to the constructor
 * through newCompetitionPagingRepository. The companion offers newInstance, which wraps the
 * providers in a new factory, and newCompetitionPagingRepository, which builds the repository
 * directly from already resolved dependencies.
 */
package com.jaldavex.offer.competition.data.repository

import app.cardevent.CardEventDomainMapper
import app.cardevent.CompetitionSummaryMapper
import pinned.PinnedCompetitionGrpcClient
import app.scoreboard.mapping2.NotificationUpdater

public class CompetitionPagingRepositoryFactory(
    private val competitionDomainMapper: javax.inject.Provider<CompetitionSummaryMapper>,
    private val pinnedCompetitionGrpcClient: javax.inject.Provider<PinnedCompetitionGrpcClient>,
    private val eventsUpdater: javax.inject.Provider<NotificationUpdater>,
    private val competitionCardDomainConverter: javax.inject.Provider<CardEventDomainMapper>
) : dagger.internal.Factory<CompetitionPagingRepository> {
    /**
     * Nothing is cached here. Each call resolves all four providers and creates a new repository,
     * so any sharing of instances depends on the providers.
     */
    override fun get(): CompetitionPagingRepository = newCompetitionPagingRepository(competitionDomainMapper.get(), pinnedCompetitionGrpcClient.get(), eventsUpdater.get(), competitionCardDomainConverter.get())

    public companion object {
        @JvmStatic
        public fun newInstance(
            competitionDomainMapper: javax.inject.Provider<CompetitionSummaryMapper>,
            pinnedCompetitionGrpcClient: javax.inject.Provider<PinnedCompetitionGrpcClient>,
            eventsUpdater: javax.inject.Provider<NotificationUpdater>,
            competitionCardDomainConverter: javax.inject.Provider<CardEventDomainMapper>,
        ): CompetitionPagingRepositoryFactory = CompetitionPagingRepositoryFactory(competitionDomainMapper, pinnedCompetitionGrpcClient, eventsUpdater, competitionCardDomainConverter)

        // Arguments are passed positionally, so their order must match the repository constructor:
        // summary mapper, gRPC client, updater, card converter.
        public fun newCompetitionPagingRepository(
            competitionDomainMapper: CompetitionSummaryMapper,
            pinnedCompetitionGrpcClient: PinnedCompetitionGrpcClient,
            eventsUpdater: NotificationUpdater,
            competitionCardDomainConverter: CardEventDomainMapper,
        ): CompetitionPagingRepository = CompetitionPagingRepository(competitionDomainMapper, pinnedCompetitionGrpcClient, eventsUpdater, competitionCardDomainConverter)
    }
}
