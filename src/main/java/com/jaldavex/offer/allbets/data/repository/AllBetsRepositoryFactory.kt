package com.jaldavex.offer.allbets.data.repository

import app.offering.list.OfferListRepository
import app.offering.mapping.MatchMarketMapper
import app.offering.mapping.SportsFilterMapper
import app.scoreboard.mapping2.NotificationUpdater

/**
 * Nothing is created until get() is called, and dependencies are resolved only then.
 */
class AllBetsRepositoryFactory(
    private val calendarMatchDomainMapper: n90.a_2<MatchMarketMapper>,
    private val calendarMatchFilterSportDomainMapper: n90.a_2<SportsFilterMapper>,
    private val calendarGrpcClient: n90.a_2<OfferListRepository>,
    private val eventsUpdater: n90.a_2<NotificationUpdater>,
) : n80.c_2<AllBetsRepositoryImpl> {
    /**
     * Every call builds a new AllBetsRepositoryImpl; nothing is cached here.
     */
    override fun `get`(): AllBetsRepositoryImpl =
        newInstance(
            calendarMatchDomainMapper.`get`(),
            calendarMatchFilterSportDomainMapper.`get`(),
            calendarGrpcClient.`get`(),
            eventsUpdater.`get`(),
        )

    companion object {
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        fun create(
            calendarMatchDomainMapper: n90.a_2<MatchMarketMapper>,
            calendarMatchFilterSportDomainMapper: n90.a_2<SportsFilterMapper>,
            calendarGrpcClient: n90.a_2<OfferListRepository>,
            eventsUpdater: n90.a_2<NotificationUpdater>,
        ): AllBetsRepositoryFactory = AllBetsRepositoryFactory(
            calendarMatchDomainMapper,
            calendarMatchFilterSportDomainMapper,
            calendarGrpcClient,
            eventsUpdater,
        )

        // Passes the instances straight to the constructor, in the order it declares them.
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
