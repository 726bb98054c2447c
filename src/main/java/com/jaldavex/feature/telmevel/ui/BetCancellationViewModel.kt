/*
 * Drives the bet-cancellation popup. showBetCancellation stores the pending BetCancellation and
 * shows a confirm state. onAction then routes user actions to dismiss, confirm or close handlers.
 * Confirming launches a placeBet call on the stored bet id in confirmJob. The result is mapped to
 * an error dialog, or turned into a result state by CancelViewConverter. The betCancellation and
 * confirmJob fields carry state between these calls, so showBetCancellation must run before a
 * confirm can reach the use case.
 */
package com.jaldavex.feature.telmevel.ui

import app.analytics.telmevel.BetCancellationAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bet.BetCanceled
import app.bet.BetCancellationError
import beterror.BetError
import app.telmevel.BetCancellationUseCase
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.core.bet.domain.usecase.PlaceBetUseCase
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.user.balance.BalanceManager
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.BaseViewModelFactory

class BetCancellationViewModel @AssistedInject constructor(
    appContext: Context,
    private val betCancellationUseCase: PlaceBetUseCase,
    private val cancelViewConverter: CancelViewConverter,
    private val analyticsManager: BetCancellationAnalytics,
    private val balanceManager: BalanceManager,
    private val succeedBetCancellationUseCase: BetCancellationUseCase,
) : SimpleBaseViewModel<BetCancellationViewState, Unit>(appContext, initialViewState = BetCancellationViewState()) {
    /**
     * The bet currently shown in the popup. showBetCancellation sets it, and a successful result
     * or a dismiss clears it. While it is null, a confirm sends no request.
     */
    private var betCancellation: BetCancellation? = null
    /**
     * Holds the single confirm request in flight. Each confirm replaces it, and clearStopResources
     * cancels it.
     */
    private var confirmJob: Job? = null

    /**
     * Combines the stored bet with the receipt into the result state. If no bet is stored, the
     * view state is left unchanged.
     */
    private fun onBetCanceled(betCanceled: BetCanceled) {
        betCancellation?.let { betCancellation ->
            updateViewState {
                it.copy(cancelViewState = cancelViewConverter.createViewState(betCancellation, betCanceled))
            }
        }
        // Clearing the bet makes any later confirm return before calling the use case.
        betCancellation = null
    }

    private fun showCantBetDialog() {
        showDialog(
            getString(R.string.telmeVelDialogTitle),
            getString(R.string.cantBetMessage),
        )
    }

    private fun showNotEligibleDialog() {
        showDialog(
            getString(R.string.telmeVelDialogTitle),
            getString(R.string.notEligibleMessage),
        )
    }

    private fun showErrorDialog() {
        showDialog(
            getString(R.string.errorTitle),
            getString(R.string.errorMessage),
        )
    }

    /**
     * Every dialog replaces the whole cancel view state, so the confirm or result state is no
     * longer shown.
     */
    private fun showDialog(title: String, content: String) {
        updateViewState {
            it.copy(cancelViewState = CancelViewState.DialogViewState(title, content))
        }
    }

    /**
     * Refreshes the balance and starts the success use case without waiting for it. The state goes
     * back to Idle at once, and betCancellation is not touched here.
     */
    private fun onCancelSucceeded() {
        balanceManager.fetchBalance(true)
        viewModelScope.launch { succeedBetCancellationUseCase.betCancellation() }
        updateViewState { it.copy(cancelViewState = CancelViewState.IdleState) }
    }

    /**
     * Also drops the stored bet, so a confirm after a dismiss sends nothing.
     */
    private fun onCancelDismissed() {
        analyticsManager.trackCancelPopupDeclined()
        updateViewState { it.copy(cancelViewState = CancelViewState.IdleState) }
        betCancellation = null
    }

    /**
     * Precondition: the current cancel view state must be ConfirmCancelViewState, or the cast
     * below throws ClassCastException. Loading is switched on and the button disabled before the
     * request starts.
     */
    private fun onConfirmCancel() {
        analyticsManager.trackCancelPopupConfirmed()
        updateViewState {
            val state = it.cancelViewState as CancelViewState.ConfirmCancelViewState
            it.copy(
                cancelViewState = state.copy(
                    isLoading = true,
                    isConfirmEnabled = false
                )
            )
        }
        // With no stored bet, this returns after the loading state has already been set.
        val bet = betCancellation ?: return
        // Cancelling the previous job keeps at most one request running.
        confirmJob?.cancel()
        confirmJob = viewModelScope.launch {
            val result = betCancellationUseCase.placeBet(bet.betId)
            // On Err, only Unavailable and Unknown open the error dialog. Other codes are tracked
            // but change no state.
            if (result.isErr) {
                analyticsManager.trackGenericError()
                val errorCode = result.error
                if (errorCode == BetError.Unavailable || errorCode == BetError.Unknown) {
                    showErrorDialog()
                }
            } else if (result.isOk) {
                // On Ok, the value is cast to BetCanceled, whose own error field can still report
                // a refused cancellation.
                val betCancellationReceipt = result.value as BetCanceled
                val error = betCancellationReceipt.error
                if (error != null) {
                    analyticsManager.trackErrorDisplayed(error)
                    // NOT_ELIGIBLE and CANT_BET each get their own dialog. Any other error value
                    // is only tracked.
                    if (error == BetCancellationError.NOT_ELIGIBLE) {
                        showNotEligibleDialog()
                    } else if (error == BetCancellationError.CANT_BET) {
                        showCantBetDialog()
                    }
                } else {
                    // No error, so the cancellation is tracked with bet id, freebet flag and
                    // receipt, then the result state is shown.
                    analyticsManager.trackAcceptedBetCancellation(bet.betId, bet.isFreebet, betCancellationReceipt)
                    onBetCanceled(betCancellationReceipt)
                }
            }
        }
    }

    /**
     * Cancels a pending confirm when the base class releases its resources.
     */
    override fun clearStopResources() {
        super.clearStopResources()
        confirmJob?.cancel()
    }

    fun onAction(action: CancelAction) {
        when (action) {
            CancelAction.DismissConfirmAction -> onCancelDismissed()
            CancelAction.ValidateCancelAction -> onConfirmCancel()
            CancelAction.CloseCancelAction -> onCancelSucceeded()
        }
    }

    /**
     * Entry point for the popup. Passing a null receipt makes the converter build the confirm
     * state. Analytics are sent after the state is updated.
     */
    fun showBetCancellation(betCancellation: BetCancellation) {
        this.betCancellation = betCancellation
        updateViewState {
            it.copy(cancelViewState = cancelViewConverter.createViewState(betCancellation, null))
        }
        analyticsManager.trackCancelPopupDisplayed()
    }

    @AssistedFactory
    interface Factory : BaseViewModelFactory<BetCancellationViewModel>
}
