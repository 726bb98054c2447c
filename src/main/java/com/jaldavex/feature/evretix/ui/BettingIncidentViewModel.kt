/*
 * Drives a screen that steps through betting incidents one at a time. The init block combines an
 * index relay with the incident stream. Each emission renders the incident at that index, hides
 * the view when the list is empty, or clears incidents once the index passes the end. Accept and
 * refuse validate the selected incident's payment approval, and on success the index is
 * incremented, which re-runs the combine and shows the next incident. selectedIncident links
 * rendering to the action handlers, and validationInProgress blocks overlapping validations.
 */
package com.jaldavex.feature.evretix.ui

import android.content.Context
import app.bet.report.BetItem
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.user.balance.BalanceManager
import com.jakewharton.rxrelay2.BehaviorRelay
import errorreporting.ExceptionReporter
import io.MyBetsItemViewState
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import betting.bonus.Incident
import usecase.ClearIncidentsUseCase
import usecase.GetBettingIncidentUseCase
import usecase.ValidatePaymentApprovalUseCase
import viewmodel.BaseViewModelFactory

class BettingIncidentViewModel(
    appContext: Context,
    getBettingIncidentUseCase: GetBettingIncidentUseCase,
    private val bettingIncidentConverter: BettingIncidentStateMapper,
    private val clearIncidentsUseCase: ClearIncidentsUseCase,
    private val validatePaymentApprovalUseCase: ValidatePaymentApprovalUseCase,
    expectionLogger: ExceptionReporter,
    private val balanceManager: BalanceManager
) : ActivityBaseViewModel<BettingIncidentViewState, BettingIncidentEffect>(
    appContext,
    BettingIncidentViewState()
) {
    interface Factory : BaseViewModelFactory<BettingIncidentViewModel>

    /**
     * Position of the shown incident. It starts at 0, grows by one after each successful
     * validation and is reset to 0 when the list becomes empty.
     */
    private val indexRelay = BehaviorRelay.createDefault(0)
    /**
     * Set while rendering and read by the action handlers; while it is null, accept, refuse and
     * the multiple-bet toggle do nothing.
     */
    private var selectedIncident: Incident? = null
    /**
     * Set before a validation request and cleared in both its success and error callbacks, so
     * repeated taps cannot start a second request.
     */
    private var validationInProgress = false

    private val exceptionLogger = expectionLogger

    init {
        // combineLatest emits only once both sources have a value; indexRelay already holds 0, so
        // the first emission waits for the first incident list.
        val incidentsRelay = getBettingIncidentUseCase.execute()

        // Shows the incident at the current index; once every incident is handled they are cleared
        val disposable = Observable.combineLatest(
            indexRelay,
            incidentsRelay,
            BiFunction { index: Int, incidents: List<Incident> ->
                if (incidents.isEmpty()) {
                    selectedIncident = null
                    // Guarded because every accept re-emits and re-runs this combiner. The reset
                    // means the next non-empty list starts from its first incident.
                    if (index != 0) indexRelay.accept(0)
                    updateViewState {
                        it.copy(isDisplayed = false)
                    }

                } else if (index < incidents.size) {
                    // Example: with 3 incidents and index 1, the second incident is shown and
                    // converted with index 1 and size 3.
                    updateViewState {
                        selectedIncident = incidents[index]
                        bettingIncidentConverter.createIncidentState(
                            incident = incidents[index],
                            index = index,
                            size = incidents.size,
                            showIncidentModal = false
                        )
                    }
                } else {
                    // Reached when index equals the size, e.g. index 3 with 3 incidents after the
                    // last one is validated, meaning every incident has been handled.
                    clearIncidents()
                }
            })
            .subscribe()

        // Ties the subscription to the view model's disposables.
        disposable.addDisposable()
    }

    fun dispatch(action: BettingIncidentAction) {
        when (action) {
            // Both actions validate the selected incident. AcceptAdjustment passes true and forces a
            // balance refresh, while RefuseAdjustment passes false and skips the refresh.
            BettingIncidentAction.AcceptAdjustment -> validateAndRefreshBalance()
            BettingIncidentAction.RefuseAdjustment -> validateWithoutRefresh()
            // Toggles the expansion of a multiple bet's header; it does not change the buttons.
            BettingIncidentAction.MultipleBetClick -> disableActionButtons()
            is BettingIncidentAction.SelectionClick -> openBetDetails(action.betReference)
        }
    }

    private fun validateAndRefreshBalance() {
        // Yields null when no incident is selected or a validation is already running, so the
        // whole block is skipped.
        selectedIncident?.takeIf { !validationInProgress }?.let {
            validationInProgress = true
            // Marks accept as chosen while the request runs; both buttons stay enabled.
            updateViewState { state ->
                state.copy(
                    positiveButtonState = ButtonViewState(enabled = true, selected = true),
                    negativeButtonState = ButtonViewState(enabled = true, selected = false)
                )
            }

            // Passes true for acceptance. doOnComplete runs before the success callback, so the
            // forced balance refresh is requested before the index moves on.
            val disposable = validatePaymentApprovalUseCase.execute(it.approvalId, true)
                .doOnComplete { balanceManager.fetchBalance(forceRefresh = true) }
                .subscribe(
                    { validationInProgress = false; incrementIndex() },
                    { error -> validationInProgress = false; onValidatePaymentError(error) }
                )

            disposable.addDisposable()
        }
    }

    private fun validateWithoutRefresh() {
        // The same guard as accept; this path passes false and never refreshes the balance.
        selectedIncident?.takeIf { !validationInProgress }?.let {
            validationInProgress = true
            updateViewState { state ->
                state.copy(
                    positiveButtonState = ButtonViewState(enabled = true, selected = false),
                    negativeButtonState = ButtonViewState(enabled = true, selected = true)
                )
            }

            val disposable = validatePaymentApprovalUseCase.execute(it.approvalId, false)
                .subscribe(
                    { validationInProgress = false; incrementIndex() },
                    { error -> validationInProgress = false; onValidatePaymentError(error) }
                )

            disposable.addDisposable()
        }
    }

    private fun clearIncidents() {
        clearIncidentsUseCase.execute()
    }

    private fun openBetDetails(betReference: String) {
        // Emits a CopyReference effect carrying the reference for the UI to handle; nothing else
        // happens here.
        sendEffect(BettingIncidentEffect.CopyReference(betReference))
    }

    private fun disableActionButtons() {
        // Acts only for multiple bets, and only when the current view state also holds a Multiple
        // bet; otherwise the state is returned unchanged.
        if (selectedIncident?.bet is BetItem.MultipleBet) {
            updateViewState { state ->
                val bet = state.bet
                if (bet is MyBetsItemViewState.Multiple) {
                    state.copy(
                        bet = bet.copy(
                            headerViewState = bet.headerViewState.copy(
                                isExpanded = !bet.headerViewState.isExpanded
                            )
                        )
                    )
                } else {
                    state
                }
            }
        }
    }

    /**
     * The index is not advanced, so the same incident stays shown, now with both buttons disabled.
     */
    private fun onValidatePaymentError(throwable: Throwable?) {
        throwable?.let {
            exceptionLogger.log(it, "On validate payment error")
        }

        updateViewState {
            it.copy(
                positiveButtonState = ButtonViewState(enabled = false, selected = false),
                negativeButtonState = ButtonViewState(enabled = false, selected = false)
            )
        }
    }

    private fun incrementIndex() {
        // Each call moves the index forward by one, e.g. from 1 to 2. orZero covers the nullable
        // value, though the relay is created with 0.
        indexRelay.accept(indexRelay.value.orZero() + 1)
    }
}
