/*
 * Creates PopularOfferRepository instances for Dagger from one Provider per dependency. create
 * wraps the eight providers in a factory. Each get call pulls one value from every provider and
 * hands them to newRepository, which calls the constructor with the same parameter order. Because
 * get queries the providers anew each time, whether dependencies are shared between repositories
 * depends on how those providers are scoped.
 */
package com.jaldavex.offer.popular.data.repository

import app.tracking.BoostedOddsUpdater
import com.jaldavex.offer.popular.data.api.PopularStreamSource
import constants.ApiConstants
import app.scoreboard.mapping2.NotificationUpdater
import locale.LanguageCodeHolder
import app.scoreboard.mapping.VelvaRoNotificationApplier
import dagger.internal.Factory
import javax.inject.Provider
import popular.PopularMapper
import zenvaza.scoreboard.TopPlayerNotificationReducer

/**
 * Holds providers rather than dependencies, so nothing is resolved until get is called.
 */
class PopularOfferRepositoryFactory(
    private val grpcPopularDomainMapper: Provider<PopularMapper>,
    private val apiConstants: Provider<ApiConstants>,
    private val popularGrpcClient: Provider<PopularStreamSource>,
    private val languageCodeManager: Provider<LanguageCodeHolder>,
    private val eventsUpdater: Provider<NotificationUpdater>,
    private val velvaRoUpdater: Provider<VelvaRoNotificationApplier>,
    private val topPlayerUpdater: Provider<TopPlayerNotificationReducer>,
    private val boostedOddsUpdater: Provider<BoostedOddsUpdater>
) : Factory<PopularOfferRepository> {
    /**
     * Returns a new repository on every call; the arguments are positional, and because all eight
     * types differ, a wrong order fails to compile.
     */
    override fun get(): PopularOfferRepository {
        return newRepository(
            grpcPopularDomainMapper.get(),
            apiConstants.get(),
            popularGrpcClient.get(),
            languageCodeManager.get(),
            eventsUpdater.get(),
            velvaRoUpdater.get(),
            topPlayerUpdater.get(),
            boostedOddsUpdater.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(grpcPopularDomainMapper: Provider<PopularMapper>,
                   apiConstants: Provider<ApiConstants>,
                   popularGrpcClient: Provider<PopularStreamSource>,
                   languageCodeManager: Provider<LanguageCodeHolder>,
                   eventsUpdater: Provider<NotificationUpdater>,
                   velvaRoUpdater: Provider<VelvaRoNotificationApplier>,
                   topPlayerUpdater: Provider<TopPlayerNotificationReducer>,
                   boostedOddsUpdater: Provider<BoostedOddsUpdater>):
                PopularOfferRepositoryFactory = PopularOfferRepositoryFactory(grpcPopularDomainMapper, apiConstants, popularGrpcClient, languageCodeManager, eventsUpdater, velvaRoUpdater, topPlayerUpdater, boostedOddsUpdater)

        /**
         * Builds the repository directly from already resolved dependencies, for callers that hold
         * instances rather than providers.
         */
        fun newRepository(grpcPopularDomainMapper: PopularMapper,
                          apiConstants: ApiConstants,
                          popularGrpcClient: PopularStreamSource,
                          languageCodeManager: LanguageCodeHolder,
                          eventsUpdater: NotificationUpdater,
                          velvaRoUpdater: VelvaRoNotificationApplier,
                          topPlayerUpdater: TopPlayerNotificationReducer,
                          boostedOddsUpdater: BoostedOddsUpdater): PopularOfferRepository =
                PopularOfferRepository(grpcPopularDomainMapper, apiConstants, popularGrpcClient, languageCodeManager, eventsUpdater, velvaRoUpdater, topPlayerUpdater, boostedOddsUpdater)
    }
}
