/*
 * Builds BetSlipHeaderViewModel instances that need both injected dependencies and two view models
 * known only at call time. The class holds twelve providers, and its createViewModel resolves each
 * of them and appends the caller's MainHeaderViewModel and BetSlipViewModel to form the fourteen
 * constructor arguments. The companion's create wraps a set of providers into a new factory, and
 * its createViewModel builds the view model from values already resolved. BetSlipHeaderFactoryImpl
 * in this package calls the instance createViewModel through the BetSlipHeaderViewModel.Factory
 * interface.
 */
package com.jaldavex.feature.galsavex.ui.header

import android.content.Context
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.BetsSettingsManager
import pelmevo.EditBetRepository
import analytics6.AnalyticsSection
import io.reactivex.Observable
import javax.inject.Provider

/**
 * Stores providers rather than values, so nothing is resolved when the factory is built; an
 * exception thrown by a provider surfaces at createViewModel, not at construction. missionEnabled
 * is a Provider<Boolean>, so its value is read again for each new view model.
 */
class BetSlipHeaderDelegateFactory(
    private val appContext: Provider<Context>,
    private val balanceManager: Provider<BalanceManager>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val missionEnabled: Provider<Boolean>,
    private val subUniverseRelay: Provider<Observable<AnalyticsSection>>,
    private val userManager: Provider<SessionManager>,
    private val betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
    private val clearBetSlipUseCase: Provider<BetSlipClearer>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
) {

    /**
     * Every call pulls each provider again; bindings without a scope give each view model its own
     * instances. The two header and slip view models come from the caller. The argument order must
     * match the BetSlipHeaderViewModel constructor exactly, since several neighbouring
     * parameters are easy to swap.
     */
    fun createViewModel(
        mainHeaderViewModel: MainHeaderViewModel,
        betSlipViewModel: BetSlipViewModel,
    ) =
        BetSlipHeaderViewModel(
            appContext.get(),
            balanceManager.get(),
            betsSettingsManager.get(),
            currencyFormatter.get(),
            featureFlipManager.get(),
            missionEnabled.get(),
            subUniverseRelay.get(),
            userManager.get(),
            betSlipAnalyticsManager.get(),
            clearBetSlipUseCase.get(),
            editBetRepository.get(),
            leaveEditBetUseCase.get(),
            mainHeaderViewModel,
            betSlipViewModel,
        )

    /**
     * Entry points that need no factory instance; create and createViewModel keep the same
     * parameter order as the constructors they call.
     */
    companion object {
        // @JvmStatic lets Java code call create directly on BetSlipHeaderDelegateFactory;
        // createViewModel below lacks it, so from Java it is reached through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            balanceManager: Provider<BalanceManager>,
            betsSettingsManager: Provider<BetsSettingsManager>,
            currencyFormatter: Provider<CurrencyFormatter>,
            featureFlipManager: Provider<FeatureFlipManager>,
            missionEnabled: Provider<Boolean>,
            subUniverseRelay: Provider<Observable<AnalyticsSection>>,
            userManager: Provider<SessionManager>,
            betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
            clearBetSlipUseCase: Provider<BetSlipClearer>,
            editBetRepository: Provider<EditBetRepository>,
            leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
        ): BetSlipHeaderDelegateFactory {
            // Passes the providers on untouched, so no get() happens here and each later
            // createViewModel call resolves its own values.
            return BetSlipHeaderDelegateFactory(
                appContext,
                balanceManager,
                betsSettingsManager,
                currencyFormatter,
                featureFlipManager,
                missionEnabled,
                subUniverseRelay,
                userManager,
                betSlipAnalyticsManager,
                clearBetSlipUseCase,
                editBetRepository,
                leaveEditBetUseCase,
            )
        }

        // Skips providers entirely: every dependency arrives already resolved, which suits callers
        // that already hold the instances. Its argument list repeats the instance
        // createViewModel's order, with the two view models last, and must track the
        // BetSlipHeaderViewModel constructor in the same way.
        fun createViewModel(
            appContext: Context,
            balanceManager: BalanceManager,
            betsSettingsManager: BetsSettingsManager,
            currencyFormatter: CurrencyFormatter,
            featureFlipManager: FeatureFlipManager,
            missionEnabled: Boolean,
            subUniverseRelay: Observable<AnalyticsSection>,
            userManager: SessionManager,
            betSlipAnalyticsManager: BetSlipAnalyticsTracker,
            clearBetSlipUseCase: BetSlipClearer,
            editBetRepository: EditBetRepository,
            leaveEditBetUseCase: EditBetConfirmUseCase,
            mainHeaderViewModel: MainHeaderViewModel,
            betSlipViewModel: BetSlipViewModel,
        ): BetSlipHeaderViewModel =
            BetSlipHeaderViewModel(
                appContext,
                balanceManager,
                betsSettingsManager,
                currencyFormatter,
                featureFlipManager,
                missionEnabled,
                subUniverseRelay,
                userManager,
                betSlipAnalyticsManager,
                clearBetSlipUseCase,
                editBetRepository,
                leaveEditBetUseCase,
                mainHeaderViewModel,
                betSlipViewModel,
            )
    }
}
