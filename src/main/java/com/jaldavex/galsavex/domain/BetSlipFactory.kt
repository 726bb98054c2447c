/*
 * Dagger-style factory for BetSlipManager. It holds one Provider per dependency and resolves them
 * only when get runs, so no dependency is obtained before a manager is requested. create wraps the
 * providers into a factory, get unwraps them, and newInstance builds the manager from plain
 * instances. None of the three paths keeps a manager.
 */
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
 * The parameter names follow BetSlipManager's constructor, which is why betsSettingsManager
 * carries a ZalriTixRepository. Keep each name paired with the matching constructor slot when
 * adding a dependency.
 */
class BetSlipFactory(
    private val pollingProvider: Provider<PollerFactory>,
    private val analyticsManager: Provider<JalvedorAnalytics>,
    private val missionEligibilityManager: Provider<MissionEligibilityManager>,
    private val balanceManager: Provider<BalanceManager>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val betSlipApiClient: Provider<BetSlipRepository>,
    private val localDataSource: Provider<ObjectDataStore>,
    private val placementManager: Provider<SelectionMatchFilter>,
    private val placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>
) : Factory<BetSlipManager> {
    /**
     * Resolves every provider and builds a new BetSlipManager on each call. Nothing is cached
     * here, so two calls give two managers.
     */
    override fun get(): BetSlipManager {
        // Each provider returns whatever instance its binding supplies. Whether two managers share
        // a dependency therefore depends on how that dependency is bound, not on this class.
        return newInstance(
            pollingProvider = pollingProvider.get(),
            analyticsManager = analyticsManager.get(),
            missionEligibilityManager = missionEligibilityManager.get(),
            balanceManager = balanceManager.get(),
            betsSettingsManager = betsSettingsManager.get(),
            betSlipApiClient = betSlipApiClient.get(),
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
            betSlipApiClient: Provider<BetSlipRepository>,
            localDataSource: Provider<ObjectDataStore>,
            placementManager: Provider<SelectionMatchFilter>,
            placeBetApiErrorChecker: Provider<SubmitBetExceptionMapper>
        ): BetSlipFactory {
            // Providers are stored unresolved, so a provider that fails only throws later, inside
            // get.
            return BetSlipFactory(
                pollingProvider,
                analyticsManager,
                missionEligibilityManager,
                balanceManager,
                betsSettingsManager,
                betSlipApiClient,
                localDataSource,
                placementManager,
                placeBetApiErrorChecker
            )
        }

        /**
         * This builds a manager from already resolved dependencies, without any providers.
         * BetSlipManager's init block subscribes to the selections, balance and settings streams
         * straight away, so each new instance starts observing on construction.
         */
        fun newInstance(
            pollingProvider: PollerFactory,
            analyticsManager: JalvedorAnalytics,
            missionEligibilityManager: MissionEligibilityManager,
            balanceManager: BalanceManager,
            betsSettingsManager: ZalriTixRepository,
            betSlipApiClient: BetSlipRepository,
            localDataSource: ObjectDataStore,
            placementManager: SelectionMatchFilter,
            placeBetApiErrorChecker: SubmitBetExceptionMapper,
        ): BetSlipManager {
            // Arguments are passed by position, so this order must match the parameter order of
            // BetSlipManager's constructor.
            return BetSlipManager(
                pollingProvider,
                analyticsManager,
                missionEligibilityManager,
                balanceManager,
                betsSettingsManager,
                betSlipApiClient,
                localDataSource,
                placementManager,
                placeBetApiErrorChecker,
            )
        }
    }
}
