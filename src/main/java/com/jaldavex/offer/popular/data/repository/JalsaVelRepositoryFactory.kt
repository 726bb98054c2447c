package com.jaldavex.offer.popular.data.repository

import app.tracking.PeltaRixUpdater
import com.jaldavex.offer.popular.data.api.PopularStreamSource
import constants.ApiConstants
import app.scoreboard.mapping2.NotificationUpdater
import locale.LanguageCodeHolder
import app.scoreboard.mapping.VelvaRoNotificationApplier
import n80.c_2
import n90.a_2
import popular.PopularMapper
import zenvaza.scoreboard.TopPlayerNotificationReducer

/**
 * Stores providers only; no dependency is resolved until get is called.
 */
class JalsaVelRepositoryFactory(
    private val grpcPopularDomainMapper: a_2<PopularMapper>,
    private val apiConstants: a_2<ApiConstants>,
    private val popularGrpcClient: a_2<PopularStreamSource>,
    private val languageCodeManager: a_2<LanguageCodeHolder>,
    private val eventsUpdater: a_2<NotificationUpdater>,
    private val velvaRoUpdater: a_2<VelvaRoNotificationApplier>,
    private val topPlayerUpdater: a_2<TopPlayerNotificationReducer>,
    private val peltaRixUpdater: a_2<PeltaRixUpdater>
) : c_2<JalsaVelRepository> {
    /**
     * Each call resolves every provider and constructs a new JalsaVelRepository from the
     * results.
     */
    override fun get(): JalsaVelRepository {
        return newRepository(
            grpcPopularDomainMapper.get(),
            apiConstants.get(),
            popularGrpcClient.get(),
            languageCodeManager.get(),
            eventsUpdater.get(),
            velvaRoUpdater.get(),
            topPlayerUpdater.get(),
            peltaRixUpdater.get()
        )
    }

    companion object {
        /**
         * Only wraps the providers; none of them is read here.
         */
        @JvmStatic
        fun create(grpcPopularDomainMapper: a_2<PopularMapper>,
                   apiConstants: a_2<ApiConstants>,
                   popularGrpcClient: a_2<PopularStreamSource>,
                   languageCodeManager: a_2<LanguageCodeHolder>,
                   eventsUpdater: a_2<NotificationUpdater>,
                   velvaRoUpdater: a_2<VelvaRoNotificationApplier>,
                   topPlayerUpdater: a_2<TopPlayerNotificationReducer>,
                   peltaRixUpdater: a_2<PeltaRixUpdater>):
                JalsaVelRepositoryFactory = JalsaVelRepositoryFactory(grpcPopularDomainMapper, apiConstants, popularGrpcClient, languageCodeManager, eventsUpdater, velvaRoUpdater, topPlayerUpdater, peltaRixUpdater)

        /**
         * Builds the repository from already resolved instances. The arguments follow the
         * constructor's order, so a reorder on either side must be matched on the other.
         */
        fun newRepository(grpcPopularDomainMapper: PopularMapper,
                          apiConstants: ApiConstants,
                          popularGrpcClient: PopularStreamSource,
                          languageCodeManager: LanguageCodeHolder,
                          eventsUpdater: NotificationUpdater,
                          velvaRoUpdater: VelvaRoNotificationApplier,
                          topPlayerUpdater: TopPlayerNotificationReducer,
                          peltaRixUpdater: PeltaRixUpdater): JalsaVelRepository =
                JalsaVelRepository(grpcPopularDomainMapper, apiConstants, popularGrpcClient, languageCodeManager, eventsUpdater, velvaRoUpdater, topPlayerUpdater, peltaRixUpdater)
    }
}
