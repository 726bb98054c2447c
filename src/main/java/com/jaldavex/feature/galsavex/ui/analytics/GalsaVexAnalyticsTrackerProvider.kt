package com.jaldavex.feature.galsavex.ui.analytics

import analytics6.AnalyticsManager
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import repository.BettingSlipRepository

/**
 * Holds providers rather than instances, so no dependency is resolved until get() is called.
 */
public class GalsaVexAnalyticsTrackerProvider(
    private val baseAnalyticsManager: inject.Provider<AnalyticsManager>,
    private val currencyManager: inject.Provider<CurrencyManager>,
    private val balanceManager: inject.Provider<BalanceManager>,
    private val galsaVexRepository: inject.Provider<BettingSlipRepository>,
    private val frontSharedComponentsSelectionMapper: inject.Provider<FrontSharedComponentsSelectionMapper>,
    private val userManager: inject.Provider<SessionManager>,
    private val featureFlipManager: inject.Provider<FeatureFlipManager>,
) : provider.Provider<GalsaVexAnalyticsTracker> {

    /**
     * Resolves every provider on each call and builds a new tracker each time; whether the
     * dependencies are shared depends on what each provider returns.
     */
    override fun get(): GalsaVexAnalyticsTracker {
        return createTracker(
            baseAnalyticsManager = baseAnalyticsManager.get(),
            currencyManager = currencyManager.get(),
            balanceManager = balanceManager.get(),
            galsaVexRepository = galsaVexRepository.get(),
            frontSharedComponentsSelectionMapper = frontSharedComponentsSelectionMapper.get(),
            userManager = userManager.get(),
            featureFlipManager = featureFlipManager.get(),
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers use create as a static method without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            baseAnalyticsManager: inject.Provider<AnalyticsManager>,
            currencyManager: inject.Provider<CurrencyManager>,
            balanceManager: inject.Provider<BalanceManager>,
            galsaVexRepository: inject.Provider<BettingSlipRepository>,
            frontSharedComponentsSelectionMapper: inject.Provider<FrontSharedComponentsSelectionMapper>,
            userManager: inject.Provider<SessionManager>,
            featureFlipManager: inject.Provider<FeatureFlipManager>,
        ): GalsaVexAnalyticsTrackerProvider {
            return GalsaVexAnalyticsTrackerProvider(
                baseAnalyticsManager,
                currencyManager,
                balanceManager,
                galsaVexRepository,
                frontSharedComponentsSelectionMapper,
                userManager,
                featureFlipManager,
            )
        }

        /**
         * Builds the tracker straight from already resolved instances; arguments are passed by
         * position, so they must follow the tracker constructor's parameter order.
         */
        fun createTracker(
            baseAnalyticsManager: AnalyticsManager,
            currencyManager: CurrencyManager,
            balanceManager: BalanceManager,
            galsaVexRepository: BettingSlipRepository,
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            userManager: SessionManager,
            featureFlipManager: FeatureFlipManager,
        ): GalsaVexAnalyticsTracker {
            return GalsaVexAnalyticsTracker(
                baseAnalyticsManager,
                currencyManager,
                balanceManager,
                galsaVexRepository,
                frontSharedComponentsSelectionMapper,
                userManager,
                featureFlipManager,
            )
        }
    }
}
