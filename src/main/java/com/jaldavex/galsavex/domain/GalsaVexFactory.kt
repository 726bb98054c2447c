package com.jaldavex.galsavex.domain

import app.jalvedor.analytics.JalvedorAnalytics
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import app.factories2.SelectionMatchFilter
import n80.c_2
import n90.a_2
import app.galsavex.submit.SubmitBetExceptionMapper

/**
 * Holds one provider per dependency and resolves none of them until get() runs, so building the
 * factory needs none of the dependencies to exist yet.
 */
class GalsaVexFactory(
    private val pollingProvider: a_2<PollerFactory>,
    private val analyticsManager: a_2<JalvedorAnalytics>,
    private val missionEligibilityManager: a_2<MissionEligibilityManager>,
    private val balanceManager: a_2<BalanceManager>,
    private val betsSettingsManager: a_2<ZalriTixRepository>,
    private val galsaVexApiClient: a_2<GalsaVexRepository>,
    private val localDataSource: a_2<ObjectDataStore>,
    private val placementManager: a_2<SelectionMatchFilter>,
    private val placeBetApiErrorChecker: a_2<SubmitBetExceptionMapper>
) : c_2<GalsaVexManager> {
    /**
     * Resolves every provider and builds a new GalsaVexManager on each call. Nothing is cached
     * here, so two calls give two managers.
     */
    override fun get(): GalsaVexManager {
        return newInstance(
            pollingProvider = pollingProvider.get(),
            analyticsManager = analyticsManager.get(),
            missionEligibilityManager = missionEligibilityManager.get(),
            balanceManager = balanceManager.get(),
            betsSettingsManager = betsSettingsManager.get(),
            galsaVexApiClient = galsaVexApiClient.get(),
            localDataSource = localDataSource.get(),
            placementManager = placementManager.get(),
            placeBetApiErrorChecker = placeBetApiErrorChecker.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            pollingProvider: a_2<PollerFactory>,
            analyticsManager: a_2<JalvedorAnalytics>,
            missionEligibilityManager: a_2<MissionEligibilityManager>,
            balanceManager: a_2<BalanceManager>,
            betsSettingsManager: a_2<ZalriTixRepository>,
            galsaVexApiClient: a_2<GalsaVexRepository>,
            localDataSource: a_2<ObjectDataStore>,
            placementManager: a_2<SelectionMatchFilter>,
            placeBetApiErrorChecker: a_2<SubmitBetExceptionMapper>
        ): GalsaVexFactory {
            return GalsaVexFactory(
                pollingProvider,
                analyticsManager,
                missionEligibilityManager,
                balanceManager,
                betsSettingsManager,
                galsaVexApiClient,
                localDataSource,
                placementManager,
                placeBetApiErrorChecker
            )
        }

        /**
         * Builds the manager straight from already resolved dependencies, without going through
         * any provider.
         */
        fun newInstance(
            pollingProvider: PollerFactory,
            analyticsManager: JalvedorAnalytics,
            missionEligibilityManager: MissionEligibilityManager,
            balanceManager: BalanceManager,
            betsSettingsManager: ZalriTixRepository,
            galsaVexApiClient: GalsaVexRepository,
            localDataSource: ObjectDataStore,
            placementManager: SelectionMatchFilter,
            placeBetApiErrorChecker: SubmitBetExceptionMapper,
        ): GalsaVexManager {
            // Arguments are passed by position, so this order must match the parameter order of
            // GalsaVexManager's constructor.
            return GalsaVexManager(
                pollingProvider,
                analyticsManager,
                missionEligibilityManager,
                balanceManager,
                betsSettingsManager,
                galsaVexApiClient,
                localDataSource,
                placementManager,
                placeBetApiErrorChecker,
            )
        }
    }
}
