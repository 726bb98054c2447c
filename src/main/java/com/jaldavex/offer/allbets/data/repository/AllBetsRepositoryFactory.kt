/*
 * Builds AllBetsRepositoryImpl for Dagger from providers of its two mappers, the offer list
 * repository and the notification updater. Resolution is deferred: create and the constructor only
 * keep the providers, and get() resolves all four in constructor order before calling newInstance.
 */
package com.jaldavex.offer.allbets.data.repository

import app.offering.list.OfferListRepository
import app.offering.mapping.MatchMarketMapper
import app.offering.mapping.SportsFilterMapper
import app.scoreboard.mapping2.NotificationUpdater

class AllBetsRepositoryFactory(
    private val calendarMatchDomainMapper: javax.inject.Provider<MatchMarketMapper>,
    private val calendarMatchFilterSportDomainMapper: javax.inject.Provider<SportsFilterMapper>,
    private val calendarGrpcClient: javax.inject.Provider<OfferListRepository>,
    private val eventsUpdater: javax.inject.Provider<NotificationUpdater>,
) : dagger.internal.Factory<AllBetsRepositoryImpl> {
    /**
     * Every get() call resolves the providers again and returns a new repository instance; nothing
     * is cached in this factory.
     */
    override fun `get`(): AllBetsRepositoryImpl =
        newInstance(
            calendarMatchDomainMapper.`get`(),
            calendarMatchFilterSportDomainMapper.`get`(),
            calendarGrpcClient.`get`(),
            eventsUpdater.`get`(),
        )

    companion object {
        // JvmStatic exposes create as a static method on the factory class, so Java callers can
        // invoke it without going through the companion.
        @JvmStatic
        fun create(
            calendarMatchDomainMapper: javax.inject.Provider<MatchMarketMapper>,
            calendarMatchFilterSportDomainMapper: javax.inject.Provider<SportsFilterMapper>,
            calendarGrpcClient: javax.inject.Provider<OfferListRepository>,
            eventsUpdater: javax.inject.Provider<NotificationUpdater>,
        ): AllBetsRepositoryFactory = AllBetsRepositoryFactory(
            calendarMatchDomainMapper,
            calendarMatchFilterSportDomainMapper,
            calendarGrpcClient,
            eventsUpdater,
        )

        // Usable without Dagger. The four dependencies go to the AllBetsRepositoryImpl constructor
        // by position; their types all differ, so a reorder fails to compile rather than wiring
        // the wrong object.
        fun newInstance(
            calendarMatchDomainMapper: MatchMarketMapper,
            calendarMatchFilterSportDomainMapper: SportsFilterMapper,
            calendarGrpcClient: OfferListRepository,
            eventsUpdater: NotificationUpdater,
        ): AllBetsRepositoryImpl = AllBetsRepositoryImpl(
            calendarMatchDomainMapper,
            calendarMatchFilterSportDomainMapper,
            calendarGrpcClient,
            eventsUpdater,
        )
    }
}
