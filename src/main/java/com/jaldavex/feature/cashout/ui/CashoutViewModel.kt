/*
 * Drives a cash-out dialog for one bet: loadCashoutOffer stores the offer, recap and details, then
 * either shows a confirmation or places the cash-out straight away. The user's CashoutAction
 * values move it through placement, reoffer, retry and reset. Placement runs through
 * WithdrawalRepository as an Rx subscription, and the result code is mapped to a CashoutState.
 * CashoutViewStateConverter turns that state into the view state. Each of the three async jobs
 * keeps a single Disposable that is replaced on re-entry and disposed in onCleared.
 */
package com.jaldavex.feature.cashout.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cashout.analytics.CashoutAnalytics
import app.status.CashoutPlacement
import app.status.CashoutPlacementResult
import app.status.ResultCode
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.galsavex.domain.recap.BetRecapInformationUi
import com.jaldavex.galsavex.domain.recap.BetRecapUi
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.feature.cashout.domain.CashoutOfferDetails
import com.jaldavex.feature.cashout.ui.CashoutState.Confirmation as ConfirmationState
import com.jaldavex.feature.cashout.ui.CashoutState.Loading as LoadingState
import com.jaldavex.feature.cashout.ui.CashoutState.NoLongerAvailable as NoLongerAvailableState
import com.jaldavex.feature.cashout.ui.CashoutState.Reoffer as ReofferState
import com.jaldavex.feature.cashout.ui.CashoutState.Success as SuccessState
import com.jaldavex.feature.cashout.ui.CashoutState.Suspended as SuspendedState
import com.jaldavex.feature.cashout.ui.CashoutState.UnknownError as UnknownErrorState
import com.jaldavex.feature.cashout.usecase.GetCashoutConfirmationSettingsUseCase
import com.jaldavex.feature.cashout.usecase.NotifyCashoutPlacedUseCase
import com.jaldavex.feature.cashout.usecase.SaveCashoutConfirmationSettingsUseCase
import com.jaldavex.feature.cashout.usecase.SetCashoutSuccessUseCase
import com.jaldavex.sdk.extension.zeroDefault
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import kotlinx.coroutines.launch
import refresh.WithdrawalRepository
import viewmodel.BaseViewModelFactory

class CashoutViewModel(
    appContext: Context,
    private val cashoutRepository: WithdrawalRepository,
    private val analyticsManager: CashoutAnalytics,
    private val notifyCashoutPlacedUseCase: NotifyCashoutPlacedUseCase,
    private val getCashoutConfirmationSettingsUseCase: GetCashoutConfirmationSettingsUseCase,
    private val saveCashoutConfirmationSettingsUseCase: SaveCashoutConfirmationSettingsUseCase,
    private val cashoutViewStateConverter: CashoutViewStateConverter,
    private val setCashoutSuccessUseCase: SetCashoutSuccessUseCase,
) : BaseViewModel<CashoutViewState>(appContext, CashoutViewState.None, null) {

    interface CashoutEvents : BaseViewModelFactory<CashoutViewModel>

    /**
     * Each slot holds at most one live subscription; starting a new job of the same kind disposes
     * the previous one first.
     */
    private var offerSubscription: Disposable? = null
    private var confirmationSubscription: Disposable? = null
    private var placementSubscription: Disposable? = null

    //state data
    private var cashoutOffer: CashoutOffer.Valid? = null
    /**
     * These are set by loadCashoutOffer, so actions that arrive before it find nulls and mostly do
     * nothing.
     */
    private var betRecap: BetRecapUi? = null
    private var cashoutOfferDetails: CashoutOfferDetails? = null
    /**
     * Non-null only after a reoffer: it holds the new amount that a retry will place, and success
     * reports it in place of the offer amount.
     */
    private var cashoutAmount: BigDecimal? = null
    /**
     * The securityData from a reoffer response; passing it back on retry marks the request as a
     * second attempt.
     */
    private var placementToken: String? = null

    //user inputs
    private var confirmationAccepted = false
    private var confirmationEnabled = true

    /**
     * The save is subscribed and the placement starts in the same call, so the cash-out goes out
     * without waiting for the setting to be stored.
     */
    private fun persistConfirmationSetting(value: Boolean) {
        confirmationSubscription?.dispose()
        confirmationSubscription =
            saveCashoutConfirmationSettingsUseCase.execute(!value) // Note: "tickbox disabled" value is inverse of whether to show confirmation
                .subscribe {
                    onConfirmationSettingSaved(value)
                }
        cashoutOffer?.let {
            placeCashout(buildPlacementRequest(it, it.amount))
        }
    }

    private fun onConfirmationSettingSaved(value: Boolean) {
        confirmationEnabled = !value // Note: "tickbox disabled" value is inverse of whether to show confirmation
    }

    /**
     * Retry only makes sense after a reoffer: it re-places at the reoffered amount with the stored
     * token, and with no reoffer amount it shows an unknown error.
     */
    private fun retryCashout() {
        if (cashoutAmount != null) {
            cashoutOffer?.let {
                placeCashout(buildPlacementRequest(it, cashoutAmount ?: it.amount), placementToken)
            }
        } else {
            emitState(UnknownErrorState)
        }
    }

    /**
     * A null token means the first attempt, which may be reoffered. For example, placing 10
     * returns a new amount of 8, which stores 8 and the token and shows Reoffer(10, 8). If the
     * retried request at 8 changes again, the token is set, so the result is Suspended instead of
     * another reoffer.
     */
    private fun handlePlacementResult(token: String?, result: CashoutPlacementResult) {
        if (token == null) {
            val reofferNewAmount = result.reofferNewAmount
            if (reofferNewAmount != null) {
                cashoutOffer?.let {
                    analyticsManager.trackCashoutReofferDisplayed(it.betId, reofferNewAmount, it.amount)
                }
                cashoutAmount = reofferNewAmount
                placementToken = result.securityData
                cashoutOffer?.let {
                    emitState(ReofferState(it.amount, reofferNewAmount))
                } ?: emitState(UnknownErrorState)
            } else {
                emitState(UnknownErrorState)
            }
        } else {
            emitState(SuspendedState)
        }
    }

    private fun onPlacementResponse(token: String?, result: CashoutPlacementResult) {
        when (result.status) {
            ResultCode.SUCCESS -> {
                cashoutOffer?.let {
                    // The third argument is the original offer amount only when a reoffer was
                    // accepted; otherwise it is null.
                    analyticsManager.trackCashoutSuccess(it.betId, cashoutAmount ?: it.amount, if (cashoutAmount != null) it.amount else null)
                    // With no recap stored, nothing is emitted and no notification is sent, even
                    // though the placement succeeded.
                    betRecap?.let { recapUi ->
                        val customizedRecap = cashoutAmount?.let { customizedAmount -> recapUi.copy(amount = customizedAmount) } ?: recapUi
                        updateViewState {
                            val successState = SuccessState(customizedRecap.amount)
                            cashoutViewStateConverter.convert(successState) { resId, args ->
                                getStringFormatted(resId, *args)
                            }
                        }
                        notifyCashoutPlacedUseCase.execute()
                    }
                }
            }
            ResultCode.UNDEFINED -> emitState(UnknownErrorState)
            ResultCode.OFFERCHANGED -> handlePlacementResult(token, result)
            ResultCode.NOTAVAILABLEANYMORE -> emitState(
                NoLongerAvailableState
            )
            ResultCode.SUSPENDED -> emitState(SuspendedState)
            ResultCode.ERROR -> emitState(UnknownErrorState)
            else -> {}
        }
    }

    private fun onPlacementError(error: Throwable) {
        emitState(UnknownErrorState)
    }

    /**
     * Loading always shows the original offer amount, even on a reoffer retry. Disposing the old
     * subscription means only the latest request's response reaches onPlacementResponse.
     */
    private fun placeCashout(request: CashoutPlacement, token: String? = null) {
        cashoutOffer?.let {
            emitState(LoadingState(it.amount))
        }
        placementSubscription?.dispose()
        placementSubscription = cashoutRepository.fetchWithdrawal(request, token)
            .subscribe({ result -> onPlacementResponse(token, result) }, { error -> onPlacementError(error) })
    }

    /**
     * The request is always a full cash-out. When no details are stored, the stake falls back to
     * zeroDefault and isLive to false.
     */
    private fun buildPlacementRequest(
        offer: CashoutOffer.Valid,
        amount: BigDecimal,
    ) = CashoutPlacement(
        cashoutAmount = amount,
        stakeAmount = cashoutOfferDetails?.betStake ?: zeroDefault,
        isTotalCashout = true,
        betId = offer.betId,
        isLive = cashoutOfferDetails?.isLive == true
    )

    /**
     * This is the single path from a CashoutState to the view state; formatted strings are
     * resolved here from the resource id and arguments.
     */
    private fun emitState(state: CashoutState) {
        updateViewState { cashoutViewStateConverter.convert(state) { resId, args -> getStringFormatted(resId, *args) } }
    }

    override fun onCleared() {
        super.onCleared()
        offerSubscription?.dispose()
        offerSubscription = null
        confirmationSubscription?.dispose()
        confirmationSubscription = null
        placementSubscription?.dispose()
        placementSubscription = null
    }

    /**
     * ConfirmationChanged only records the checkbox, and TryCashout then persists that value and
     * places the cash-out. Every closing action (Cancel, ReofferRefused, Dismiss, Done) resets the
     * view to None.
     */
    fun onCashoutAction(cashoutAction: CashoutAction) {
        when (cashoutAction) {
            is CashoutAction.NoOp -> { }
            is CashoutAction.ConfirmationChanged -> confirmationAccepted = cashoutAction.value
            is CashoutAction.TryCashout -> persistConfirmationSetting(confirmationAccepted)
            is CashoutAction.Cancel -> {
                cashoutOffer?.let { analyticsManager.trackCashoutRefused(it.betId, it.amount) }
                updateViewState(
                    ResetStateOnCancel,
                )
            }
            is CashoutAction.Retry -> retryCashout()
            is CashoutAction.ReofferRefused -> {
                cashoutOffer?.let {
                    // With no reoffer amount stored, zeroDefault is reported as the refused
                    // amount.
                    analyticsManager.trackCashoutReofferRefused(it.betId, cashoutAmount ?: zeroDefault, it.amount)
                }
                updateViewState(
                    ResetStateOnAnalyticsConfirm,
                )
            }
            is CashoutAction.Dismiss -> updateViewState(
                ResetStateOnDismiss,
            )
            is CashoutAction.Done -> {
                // The success use case runs in viewModelScope while the view resets at once, so
                // the reset does not wait for it to finish.
                viewModelScope.launch {
                    setCashoutSuccessUseCase.execute()
                }
                updateViewState(
                    ResetStateOnCoroutineDone,
                )
            }
        }
    }

    /**
     * This is the entry point and must run before any CashoutAction that needs the offer. Calling
     * it again replaces the stored offer and restarts the settings read.
     */
    fun loadCashoutOffer(cashoutOffer: CashoutOffer.Valid, betRecapUi: BetRecapUi, cashoutOfferDetails: CashoutOfferDetails) {
        analyticsManager.trackTryCashout(cashoutOffer.betId, cashoutOffer.amount)
        this.cashoutOffer = cashoutOffer
        this.betRecap = betRecapUi
        this.cashoutOfferDetails = cashoutOfferDetails
        offerSubscription?.dispose()
        offerSubscription = getCashoutConfirmationSettingsUseCase.execute().subscribe { confirmationSettingValue ->
            confirmationEnabled = confirmationSettingValue
            // A bet counts as welcome-offer or safebet eligible whenever the matching field is
            // non-null, whatever its value.
            val isSingleWelcomeOffer = (betRecapUi.betRecapInformation as? BetRecapInformationUi.SingleBet)?.welcomeOfferEligible != null
            val isMultipleWelcomeOffer = (betRecapUi.betRecapInformation as? BetRecapInformationUi.MultipleBet)?.welcomeOfferEligible != null
            val isWelcomeOffer = isSingleWelcomeOffer || isMultipleWelcomeOffer
            val isSafebetOffer = (betRecapUi.betRecapInformation as? BetRecapInformationUi.MultipleBet)?.safebetEligible != null
            // For example, with the setting off and a multiple bet carrying a safebet flag, the
            // confirmation is still shown with isSafebetOffer true.
            if (confirmationSettingValue || isWelcomeOffer || isSafebetOffer) { //confirmation setting on, welcome offer or safebet - force display
                analyticsManager.trackConfirmationCashoutDisplayed(cashoutOffer.betId, cashoutOffer.amount)
                emitState(ConfirmationState(isSafebetOffer, isWelcomeOffer, confirmationSettingValue, cashoutOffer.amount))
            } else {
                // Passing true saves false for the stored setting and places the cash-out at the
                // offer amount immediately.
                persistConfirmationSetting(true) //skip confirmation - go to loading
            }
        }
    }
}
