/*
 * Drives the registration step where a user sets daily and monthly bet and time limits, then saves
 * them. An embedded limits view model streams its state into this one, which keeps the latest copy
 * and enables the validate button only while that state is valid. On validate, the stored state
 * and a regulation token from the saved state go to the save use case. A successful save waits for
 * the session to report true before sending the deposit navigation effect. Failures show an error
 * modal whose dismissal closes the flow and resets the limits.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.limits.domain.model.Limits
import com.jaldavex.feature.limits.domain.usecase.ResetLimitsUseCase
import com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import com.jaldavex.limits.ui.basic.BasicLimitsComponentState.BasicLimitsComponentStatePl
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import limits.analytics.LimitsAnalytics
import analytics.RegisterAnalyticsManager
import strings.SharedStrings

class RegulationLimitsViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val plBasicLimitsViewModel: PlBasicLimitsViewModel,
    private val analyticsManager: LimitsAnalytics,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val userManager: SessionManager,
    private val updateLimitsUseCase: SaveLimitsUseCase,
    private val resetLimitsSetUseCase: ResetLimitsUseCase,
    private val deviceIdentifier: DeviceIdentifier,
) : ActivityBaseViewModel<RegulationLimitsViewState, RegisterEvent>(
    appContext,
    RegulationLimitsViewState(),
    savedStateHandle,
) {

    /**
     * Each user intent on this screen maps to one branch in onAction.
     */
    sealed interface Action {
        data object OnValidateClick : Action
        data object OnCloseClick : Action
        data object OnDismissModal : Action
    }

    /**
     * Holds the latest emitted limits state. It stays null until the first emission, and
     * submitLimits then shows the missing-data modal instead of saving.
     */
    private var limitsState: BasicLimitsComponentStatePl? = null
    /**
     * Holds only the save subscription. It is cleared before each new submit and disposed in
     * onCleared.
     */
    private val disposables = CompositeDisposable()

    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            plBasicLimitsViewModel: PlBasicLimitsViewModel,
        ): RegulationLimitsViewModel
    }

    /**
     * The button starts disabled and only becomes enabled once a collected limits state passes
     * isValid().
     */
    init {
        updateViewState {
            it.copy(
                validateButtonViewState = ButtonViewState(
                    text = AnnotatedString(getString(SharedStrings.validateLabel)),
                    enabled = false,
                    loading = false,
                ),
            )
        }
    }

    override fun onStarted() {
        registerAnalyticsManager.trackOpenScreen("Register/Limits")
        // On every emission, the state is cached for submitLimits and the button's enabled flag
        // follows state.isValid(). The loading flag is left untouched.
        viewModelScope.launch {
                plBasicLimitsViewModel
                    .uiState
                    .collect { state ->
                        limitsState = state
                        updateViewState {
                            it.copy(
                                validateButtonViewState = it.validateButtonViewState.copy(enabled = state.isValid()),
                            )
                        }
                    }
        }.addPauseJob()
    }

    /**
     * Resets the limits before the Close effect, so leaving the flow does not keep unsaved
     * choices.
     */
    fun close() {
        registerAnalyticsManager.trackClose()
        resetLimitsSetUseCase.resetLimits()
        sendEffect(RegisterEvent.Close.INSTANCE)
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.OnValidateClick -> submitLimits()
            is Action.OnCloseClick -> close()
            is Action.OnDismissModal -> updateViewState {
                // Swaps in a default-constructed modal state, replacing the whole error modal.
                it.copy(modalViewState = RegulationLimitsModalViewState())
            }
        }
    }

    /**
     * Either a missing token or missing limits state gives the same missing-data modal. Its
     * dismiss action is OnCloseClick, so dismissing also closes and resets.
     */
    private fun submitLimits() {
        val token = getRegulationToken()
        val state = limitsState
        if (token == null || state == null) {
            updateViewState {
                it.copy(
                    validateButtonViewState = it.validateButtonViewState.copy(loading = false),
                    modalViewState = RegulationLimitsModalViewState(
                        displayModal = true,
                        title = getString(R.string.regulation_limits_error_title),
                        modalContentText = AnnotatedString(getString(R.string.regulation_limits_missing_data_message)),
                        dismissAction = Action.OnCloseClick,
                    ),
                )
            }
            return
        }
        // Loading is set before the request starts. On success it is not cleared here, so the
        // button keeps loading until navigation.
        updateViewState {
            it.copy(
                validateButtonViewState = it.validateButtonViewState.copy(loading = true),
            )
        }
        // Drops any earlier save subscription so that its callbacks cannot also fire after this
        // submit.
        disposables.clear()
        analyticsManager.trackPlLimits(
            state.limitProfile.name,
            state.dailyMaxBetSport,
            state.monthlyMaxBetSport,
            state.dailyMaxTime,
            state.monthlyMaxTime,
        )
        // Each of the four limit values is converted with toInt() in the order daily bet, monthly
        // bet, daily time, monthly time.
        val limits = Limits.createDailyMonthly(
            state.dailyMaxBetSport.toInt(),
            state.monthlyMaxBetSport.toInt(),
            state.dailyMaxTime.toInt(),
            state.monthlyMaxTime.toInt(),
        )
        // The device id is read fresh on each submit. On success, control passes to
        // observeUserStatus, and on error the loading flag is turned off and the error modal is
        // shown.
        updateLimitsUseCase.saveLimits(
            token,
            deviceIdentifier.getDeviceId(),
            limits,
        )
            .subscribe(
                { observeUserStatus() },
                { _ ->
                    updateViewState {
                        it.copy(
                            validateButtonViewState = it.validateButtonViewState.copy(loading = false),
                            modalViewState = RegulationLimitsModalViewState(
                                displayModal = true,
                                title = getString(R.string.regulation_limits_error_title),
                                modalContentText = AnnotatedString(getString(R.string.regulation_limits_error_message)),
                                dismissAction = Action.OnCloseClick,
                            ),
                        )
                    }
                },
            )
            .addTo(disposables)
    }

    /**
     * Disposing here stops a pending save from updating the view state after the view model is
     * gone.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    // Moves on once the session reports true after the limits were saved.
    private fun observeUserStatus() {
        // Only true values pass the filter, so navigation waits for the session to be active.
        // Every later true emission sends the effect again.
        userManager.observeSessionChanges()
            .filter { it }
            .subscribe {
                sendEffect(RegisterEvent.NavigateToDeposit.INSTANCE)
            }
            .addDisposable()
    }

    /**
     * Returns null when the Intent carried no token or an explicit null.
     */
    private fun getRegulationToken(): String? = savedStateHandle["regulationToken"]

    companion object {
        /**
         * Writes the same key that getRegulationToken reads, so both must change together.
         */
        fun putRegulationToken(intent: Intent, regulationToken: String?) {
            intent.putExtra("regulationToken", regulationToken)
        }
    }
}
