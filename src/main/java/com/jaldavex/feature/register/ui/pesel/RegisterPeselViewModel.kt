/*
 * Runs the PESEL registration step. Typed text goes into a relay, is cut to 11 characters and
 * shown. It is then checked against the birthdate held by the parent register view model, and the
 * result is reduced into view state. Only text that passed the check is kept in pesel, which
 * submission writes to the parent before navigating. The pipeline is subscribed on each resume and
 * disposed on pause, while the relay keeps the latest text between subscriptions.
 */
package com.jaldavex.feature.register.ui.pesel

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.domain.usecase.PeselValidator
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import app.result.reactive.isOk
import analytics.RegisterAnalyticsManager
import viewmodel.BaseViewModelFactory
import app.compose.text.toTextFieldValue
import app.lifecycle.NavigationEvent

class RegisterPeselViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val validatePeselUseCase: PeselValidator,
    private val registerPeselViewStateConverter: RegisterPeselResultReducer,
    private val featureFlipManager: FeatureFlipManager
) : StepFragmentBaseViewModel<RegisterPeselViewState, RegisterViewEffect>(
    appContext,
    RegisterPeselViewState()
) {

    /**
     * BehaviorRelay replays its latest value to a new subscriber, so text seeded in onCreated or
     * typed while paused is validated as soon as onResumed subscribes.
     */
    private val textRelay = BehaviorRelay.create<TextFieldValue>()
    /**
     * Holds the last text whose validation result was ok, and null after any failing result.
     */
    private var pesel: String? = null

    override fun getStepIndex(): Int = RegisterDestinations.PESEL_STEP

    override fun onCreated() {
        super.onCreated()

        // Restores the parent's stored string as the input; if either is null, the relay stays
        // empty until the user types.
        getRegisterViewModel()?.getStateString()?.toTextFieldValue()?.let {
            textRelay.accept(it)
        }
    }

    override fun onResumed() {
        super.onResumed()

        registerAnalyticsManager.trackOpenScreen("Registration/Pesel")

        (
            textRelay
                // Input is limited to 11 characters, with the cursor moved to the end
                .map {
                    // Example: pasting 13 digits keeps the first 11 and places the cursor at index
                    // 11.
                    if (it.text.length > 11) {
                        val fixed = it.text.substring(0, 11)
                        it.copy(text = fixed, selection = TextRange(fixed.length))
                    } else
                        it
                }
                .doOnNext { textFieldValue ->
                    updateViewState { viewState ->
                        viewState.copy(
                            inputFieldViewState = viewState.inputFieldViewState.copy(value = textFieldValue)
                        )
                    }
                }
                .distinctUntilChanged { value: TextFieldValue -> value.text }
                .doOnNext {
                    // Runs only when the text itself changed, since cursor-only edits are filtered
                    // above; Next stays disabled until the reducer sets the new result.
                    updateViewState { viewState ->
                        viewState.copy(
                            isNextButtonEnabled = false
                        )
                    }
                }
                .flatMap { validatePeselUseCase.validatePesel(it.text, getRegisterViewModel()?.birthdate) }
                .subscribeOn(Schedulers.io())
                .subscribe { validationResult ->
                    updateViewState { currentState ->
                        registerPeselViewStateConverter.reduce(validationResult, currentState).also { newState ->
                            // Only a valid PESEL is kept for submission
                            pesel = if (validationResult.isOk) newState.inputFieldViewState.value.text else null
                        }
                    }
                }
        ).addPauseDisposable()
    }

    /**
     * Leaving this step navigates to the same target as submitting, but stores no value.
     */
    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(createNavigationTarget()))
    }

    private fun createNavigationTarget(): NavigationEvent = NavigationEvent.NavigateTo(
        if (featureFlipManager.registerDocUploadFrontEnabled.isEnabled()) {
            PeselDirections.toPesel()
        } else {
            PeselDirections.toPeselDetails()
        }
    )

    private fun submitPesel() {
        // Passes null if the latest text did not validate.
        getRegisterViewModel()?.setFieldValue(pesel)
        sendEffect(RegisterViewEffect.Navigation(createNavigationTarget()))
    }

    private fun onTextChanged(textFieldValue: TextFieldValue) {
        textRelay.accept(textFieldValue)
    }

    fun handleAction(action: RegisterSingleFieldViewAction) {
        when(action) {
            is RegisterSingleFieldViewAction.TextChangedAction ->
                onTextChanged(action.textFieldValue)
            // This action submits the currently held PESEL and navigates on.
            RegisterSingleFieldViewAction.ClearErrorAction ->
                submitPesel()
        }
    }

    interface Factory : BaseViewModelFactory<RegisterPeselViewModel>

}
