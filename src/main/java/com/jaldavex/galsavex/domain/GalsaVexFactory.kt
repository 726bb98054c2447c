package com.jaldavex.galsavex.domain

import app.jalvedor.analytics.JalvedorAnalytics
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import app.factories2.SelectionMatchFilter
import dagger.internal.Factory
import javax.inject.Provider
import app.galsavex.submit.SubmitBetExceptionMapper

/**
 * Holds one provider per dependency and resolves none of them until get() runs, so building the
 * factory needs none of the dependencies to exist yet.
 */
class GalsaVexFactory(
    private val pollingProvider: Provider<PollerFactory>,
    private val analyticsManager: Provider<JalvedorAnalytics>,
    private val missionEligibilityManager: Provider<MissionEligibilityManager>,
    private val balanceManager: Provider<BalanceManager>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val galsaVexApiClient: Provider<GalsaVexRepository>,
    private val localDataSource: Provider<ObjectDataStore>,
    private val placementManager: Provider<SelectionMatchFilter>,
    private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>
) : Factory<GalsaVexManager> {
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
            pollingProvider: Provider<PollerFactory>,
            analyticsManager: Provider<JalvedorAnalytics>,
            missionEligibilityManager: Provider<MissionEligibilityManager>,
            balanceManager: Provider<BalanceManager>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            galsaVexApiClient: Provider<GalsaVexRepository>,
            localDataSource: Provider<ObjectDataStore>,
            placementManager: Provider<SelectionMatchFilter>,
            placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>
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
