/*
 * Builds BetSlipAnalyticsTracker instances from seven dependencies, each held behind an
 * inject.Provider. get() resolves every provider at the moment of the call and hands the results
 * to createTracker, which passes them to the tracker constructor, so each call builds a new
 * tracker. create wraps the same seven providers into a new provider object. createTracker can
 * also be called directly when the dependencies are already resolved.
 */
package com.jaldavex.feature.galsavex.ui.analytics

import analytics6.AnalyticsManager
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import repository.BettingSlipRepository

public class BetSlipAnalyticsTrackerProvider(
    private val baseAnalyticsManager: inject.Provider<AnalyticsManager>,
    private val currencyManager: inject.Provider<CurrencyManager>,
    private val balanceManager: inject.Provider<BalanceManager>,
    private val betSlipRepository: inject.Provider<BettingSlipRepository>,
    private val frontSharedComponentsSelectionMapper: inject.Provider<FrontSharedComponentsSelectionMapper>,
    private val userManager: inject.Provider<SessionManager>,
    private val featureFlipManager: inject.Provider<FeatureFlipManager>,
) : provider.Provider<BetSlipAnalyticsTracker> {

    /**
     * Providers are resolved on each call, not at construction, so the tracker gets whatever
     * instances those providers return at that time.
     */
    override fun get(): BetSlipAnalyticsTracker {
        return createTracker(
            baseAnalyticsManager = baseAnalyticsManager.get(),
            currencyManager = currencyManager.get(),
            balanceManager = balanceManager.get(),
            betSlipRepository = betSlipRepository.get(),
            frontSharedComponentsSelectionMapper = frontSharedComponentsSelectionMapper.get(),
            userManager = userManager.get(),
            featureFlipManager = featureFlipManager.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: inject.Provider<AnalyticsManager>,
            currencyManager: inject.Provider<CurrencyManager>,
            balanceManager: inject.Provider<BalanceManager>,
            betSlipRepository: inject.Provider<BettingSlipRepository>,
            frontSharedComponentsSelectionMapper: inject.Provider<FrontSharedComponentsSelectionMapper>,
            userManager: inject.Provider<SessionManager>,
            featureFlipManager: inject.Provider<FeatureFlipManager>,
        ): BetSlipAnalyticsTrackerProvider {
            // The providers are passed by position, in the same order as the primary constructor's
            // parameters.
            return BetSlipAnalyticsTrackerProvider(
                baseAnalyticsManager,
                currencyManager,
                balanceManager,
                betSlipRepository,
                frontSharedComponentsSelectionMapper,
                userManager,
                featureFlipManager,
            )
        }

        /**
         * Arguments reach the tracker constructor by position, so they must stay in the order of
         * that constructor's parameters.
         */
        fun createTracker(
            baseAnalyticsManager: AnalyticsManager,
            currencyManager: CurrencyManager,
            balanceManager: BalanceManager,
            betSlipRepository: BettingSlipRepository,
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            userManager: SessionManager,
            featureFlipManager: FeatureFlipManager,
        ): BetSlipAnalyticsTracker {
            return BetSlipAnalyticsTracker(
                baseAnalyticsManager,
                currencyManager,
                balanceManager,
                betSlipRepository,
                frontSharedComponentsSelectionMapper,
                userManager,
                featureFlipManager,
            )
        }
    }
}
