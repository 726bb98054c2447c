/*
 * Drives the betting slip header by merging login state, balance, bet settings, the analytics
 * section and the brisaVan flag into a BetSlipHeaderViewState, and handles the header's two
 * actions. onStarted rebuilds the state on every emission of those five streams. handleAction
 * either clears the slip or forwards a share request to the parent BetSlipViewModel passed in by
 * the Factory.
 */
package com.jaldavex.feature.galsavex.ui.header

import pelmevo.EditBetRepository
import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.ui.BetSlipAction
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.sdk.extension.isGreaterThan
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.toolbar.BalanceAmountViewState
import com.jaldavex.toolbar.BalanceHeaderType
import com.jaldavex.toolbar.BalanceViewState
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.BetsSettingsManager
import domain.AvailableBalance
import io.reactivex.Observable
import analytics6.AnalyticsSection
import betmode.BetMode

class BetSlipHeaderViewModel(
    appContext: Context,
    private val balanceManager: BalanceManager,
    private val betsSettingsManager: BetsSettingsManager,
    private val currencyFormatter: CurrencyFormatter,
    private val featureFlipManager: FeatureFlipManager,
    private val missionEnabled: Boolean,
    private val subUniverseRelay: Observable<AnalyticsSection>,
    private val userManager: SessionManager,
    private val betSlipAnalyticsManager: BetSlipAnalyticsTracker,
    private val clearBetSlipUseCase: BetSlipClearer,
    private val editBetRepository: EditBetRepository,
    private val leaveEditBetUseCase: EditBetConfirmUseCase,
    val mainHeaderViewModel: MainHeaderViewModel,
    private val betSlipViewModel: BetSlipViewModel
) : ActivityBaseViewModel<BetSlipHeaderViewState, Unit>(
    appContext = appContext,
    initialViewState = BetSlipHeaderViewState()
) {
    /**
     * combineLatest emits nothing until all five streams have emitted once, so the initial state
     * stays until then; afterwards any one emission rebuilds the whole state from the latest
     * values.
     */
    override fun onStarted() {
        val disposable = Observable.combineLatest(
            userManager.observeSessionChanges(),
            balanceManager.balanceStream(),
            betsSettingsManager.settingsStream,
            subUniverseRelay,
            featureFlipManager.brisaVanEnabled.observe()
        ) {
            // A balance that is not an AvailableBalance leaves bonus and available null: both
            // amounts become an empty string and both rows are hidden.
            isLoggedIn, balance, settings, subUniverse, brisaVanEnable ->
            val availableBalanceData = (balance as? AvailableBalance)?.bonus
            val availableBalanceBettingAmountNullable =
                (balance as? AvailableBalance)?.available

            val isUserLoggedInAndHasAvailableBalance =
                isLoggedIn && balance is AvailableBalance

            // With SPORT, freebets on and a logged-in user holding an AvailableBalance,
            // missionEnabled alone shows the freebet row; otherwise the bonus must be greater than
            // 0.0. Example with missionEnabled false: a bonus of 0.0 hides the row, 5.0 shows it.
            val displayBetBalance = subUniverse == AnalyticsSection.SPORT
                    && settings.isFreebetEnabled
                    && isUserLoggedInAndHasAvailableBalance
                    && ((missionEnabled)
                    || availableBalanceData?.isGreaterThan(0.0).isTrue())

            // The bet mode is read only while a state is built, so a bet mode change on its own
            // does not update isBrisaVanEnabled until one of the streams emits. displayLogo is the
            // inverse of the login state.
            BetSlipHeaderViewState(
                freebetBalanceViewState = BalanceViewState(
                    visible = displayBetBalance,
                    amountViewState = BalanceAmountViewState(
                        amount = availableBalanceData
                            ?.let { currencyFormatter.formatAmount(AmountFormat.AUTO, it) } ?: ""
                    ),
                    headerType = BalanceHeaderType.BETTING
                ),
                moneyBalanceViewState = BalanceViewState(
                    visible = isUserLoggedInAndHasAvailableBalance,
                    amountViewState = BalanceAmountViewState(
                        amount = availableBalanceBettingAmountNullable
                            ?.let {
                                currencyFormatter.formatAmount(
                                    AmountFormat.AUTO,
                                    it.toDouble()
                                )
                            }
                            ?: ""
                    ),
                    headerType = BalanceHeaderType.BETTING
                ),
                displayLogo = !isLoggedIn,
                isBrisaVanEnabled = brisaVanEnable && editBetRepository.getBetMode() == BetMode.BET
            )
        }.subscribe { viewState ->
            updateViewState {
                // The state has exactly these four fields, so the copy replaces all of them.
                it.copy(
                    freebetBalanceViewState = viewState.freebetBalanceViewState,
                    moneyBalanceViewState = viewState.moneyBalanceViewState,
                    displayLogo = viewState.displayLogo,
                    isBrisaVanEnabled = viewState.isBrisaVanEnabled
                )
            }
        }
        // The subscription goes to the base class through addStopDisposable; this class keeps no
        // reference to it.
        disposable.addStopDisposable()
    }

    /**
     * The removal is tracked and the slip cleared first; only then, and only in EDIT_BET mode, is
     * leaving edit mode submitted, with clearBetSlip = false since the slip was cleared just
     * above.
     */
    private fun onBetSlipCleared() {
        betSlipAnalyticsManager.trackAllBetsRemoved()
        clearBetSlipUseCase.clear()
        if (editBetRepository.getBetMode() == BetMode.EDIT_BET) {
            leaveEditBetUseCase.submit(clearBetSlip = false)
        }
    }

    /**
     * DeleteAll is handled here; ShareMySelections is forwarded as BetSlipAction.ShareMySelections
     * to the parent slip view model.
     */
    fun handleAction(action: SlipHeaderAction) {
        when (action) {
            is SlipHeaderAction.DeleteAll -> onBetSlipCleared()
            is SlipHeaderAction.ShareMySelections -> betSlipViewModel.sendAction(BetSlipAction.ShareMySelections)
        }
    }

    interface Factory {
        fun create(
            mainHeaderViewModel: MainHeaderViewModel,
            betSlipViewModel: BetSlipViewModel
        ): BetSlipHeaderViewModel
    }
}
