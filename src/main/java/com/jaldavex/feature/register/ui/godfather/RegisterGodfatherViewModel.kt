/*
 * Drives the referral-code step of registration. Text edits go into a relay, and one stream reads
 * them while the screen is resumed. That stream mirrors each edit into the view state, waits for
 * typing to pause, validates the text and lets RegisterGodfatherViewStateConverter fold the result
 * into the state. The last accepted code is kept in a field and handed to the parent
 * RegisterViewModel only when the step navigates away.
 */
package com.jaldavex.feature.register.ui.godfather

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.domain.usecase.ReferralCodeValidator
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import immutable.emptyValidationMessages
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.lifecycle.NavigationEvent
import app.result.reactive.isErr
import viewmodel.BaseViewModelFactory

class RegisterGodfatherViewModel(
    appContext: Context,
    private val validateReferralCodeUseCase: ReferralCodeValidator,
    private val registerGodfatherViewStateConverter: RegisterGodfatherViewStateConverter,
) : StepFragmentBaseViewModel<RegisterGodfatherViewState, RegisterViewEffect>(
    appContext,
    RegisterGodfatherViewState(),
) {
    /**
     * Holds the most recently validated text, or null after an error result; it is read only by
     * navigateNext.
     */
    private var referralCode: String? = null

    /**
     * A BehaviorRelay replays its latest value, so text seeded in onCreated, or typed while
     * paused, reaches the stream again each time onResumed subscribes.
     */
    private val textInputRelay = BehaviorRelay.create<TextFieldValue>()

    override fun getStepIndex(): Int = RegisterDestinations.GODFATHER_STEP
    private val defaultValidationState: NavigationEvent = NavigationEvent.Back

    interface Factory : BaseViewModelFactory<RegisterGodfatherViewModel>

    override fun onCreated() {
        super.onCreated()
        /**
         * Pre-fills the field with the parent's code and places the cursor after its last
         * character; for "ABC" the selection is TextRange(3).
         */
        getRegisterViewModel()?.referralCodeOrDefault?.run {
            textInputRelay.accept(TextFieldValue(text = this, selection = TextRange(length)))
        }
    }

    override fun onResumed() {
        super.onResumed()
        // The stream is built fresh in each onResumed call and passed to addPauseDisposable. Edits
        // are debounced by 300 ms. switchMap then drops any validation still running for older
        // text, and each result is paired with the text it checked.
        textInputRelay
            .doOnNext { textFieldValue ->
                updateViewState {
                    // This runs before the distinct filter, so selection-only changes such as
                    // cursor moves still reach the view state.
                    it.copy(inputFieldViewState = it.inputFieldViewState.copy(value = textFieldValue))
                }
            }
            // Only revalidate when the text changes, not the selection
            .distinctUntilChanged { value -> value.text }
            .doOnNext {
                // While new text waits for the debounce and for validation, old messages are
                // cleared and Next is disabled, so a verdict on earlier text is not shown.
                updateViewState {
                    it.copy(
                        inputFieldViewState = it.inputFieldViewState.copy(validationMessages = emptyValidationMessages()),
                        isNextButtonEnabled = false,
                    )
                }
            }
            .debounce(300L, TimeUnit.MILLISECONDS)
            .switchMap { textFieldValue ->
                validateReferralCodeUseCase.validate(textFieldValue.text).map { state -> state to textFieldValue.text }
            }
            .subscribeOn(Schedulers.io())
            .subscribe { (state, validatedText) ->
                updateViewState { currentViewState ->
                    if (currentViewState.inputFieldViewState.value.text != validatedText) {
                        // A late result is dropped unchanged: if "AB" was checked but the field
                        // now shows "ABC", the state is left as it is.
                        currentViewState
                    } else {
                        registerGodfatherViewStateConverter.reduce(state, currentViewState).apply {
                            // This side effect runs inside the state update, so referralCode
                            // always tracks the text whose result was last applied.
                            referralCode = when {
                                state.isErr -> null
                                else -> this.inputFieldViewState.value.text
                            }
                        }
                    }
                }
            }?.addPauseDisposable()
    }

    override fun onNotCurrentStep() {}

    fun handleAction(action: RegisterSingleFieldViewAction) {
        when (action) {
            is RegisterSingleFieldViewAction.TextChangedAction -> onTextChanged(action.textFieldValue)
            // ClearErrorAction is routed to navigateNext as it stands here.
            RegisterSingleFieldViewAction.ClearErrorAction -> navigateNext()
        }
    }

    private fun navigateNext() {
        // Passes the stored code to the parent view model, possibly null, before the navigation
        // effect is sent.
        getRegisterViewModel()?.setReferralCode(referralCode)
        sendEffect(RegisterViewEffect.Navigation(defaultValidationState))
    }

    private fun onTextChanged(textFieldValue: TextFieldValue) {
        textInputRelay.accept(textFieldValue)
    }
}
