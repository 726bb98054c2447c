/*
 * Drives the password step of registration. Typed text goes into a relay, is cleaned and shown in
 * the input field, then validated against the registration's username and mapped to validation
 * messages, field state and the Next button's enabled flag. The subscription is built in onResumed
 * and registered with addDisposable. On creation, a password already chosen earlier is replayed
 * into the relay. Next hands the last validated password to the registration view model and emits
 * a navigation effect.
 */
package com.jaldavex.feature.register.ui.password

import android.content.Context
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import analytics.RegisterAnalyticsManager
import viewmodel.BaseViewModelFactory
import app.lifecycle.NavigationEvent
import password.CleanPasswordUseCase
import password.ValidatePasswordUseCase

class RegisterPasswordViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val cleanPasswordUseCase: CleanPasswordUseCase,
    private val viewStateConverter: RegisterPasswordViewStateMapper,
) : StepFragmentBaseViewModel<RegisterPasswordViewState, RegisterViewEffect>(
    appContext = appContext,
    initialViewState = RegisterPasswordViewState()
) {
    override fun getStepIndex(): Int = RegisterDestinations.PASSWORD

    /**
     * Starts with an empty string, so subscribing in onResumed validates empty input at once;
     * afterwards each new subscriber receives the latest text.
     */
    private val passwordRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")

    private val navigationEvent: NavigationEvent = NavigationEvent.NavigateTo(
        PasswordDirections.toPassword()
    )

    /**
     * Emits the navigation event that was built once when the view model was constructed.
     */
    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(navigationEvent))
    }

    override fun onCreated() {
        super.onCreated()
        // When the registration view model or its chosen password is null, the relay keeps its
        // initial value.
        getRegisterViewModel()?.chosenPassword?.let { passwordRelay.accept(it) }
    }

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/Password")
        (
            passwordRelay
                .map { password -> cleanPasswordUseCase.clean(password) }
                .doOnNext { password ->
                    updateViewState { it.run {
                        // The field shows the cleaned text rather than the raw input, so any
                        // change made by clean appears in the field.
                        val inputState = passwordInputFieldViewState.copy(text = password)
                        copy(passwordInputFieldViewState = inputState)
                    } }
                }
                .map { password ->
                    val result = validatePasswordUseCase.validate(password, getRegisterViewModel()?.username ?: "")
                    // Only a password that passed validation is kept for the next step
                    this.password = if (result.isValid) password else null
                    // If there is no registration view model, an empty username is passed to
                    // validation.
                    result
                }
                .map { viewStateConverter.map(it) }
                .observeOn(Schedulers.computation())
                .subscribe { viewState ->
                    updateViewState { it.run {
                        // Only messages and field state come from the mapped state; the text and
                        // the visibility flag in the current state are kept.
                        val inputState = passwordInputFieldViewState.copy(
                            validationMessages = viewState.passwordInputFieldViewState.validationMessages,
                            fieldState = viewState.passwordInputFieldViewState.fieldState,
                        )
                        copy(
                            passwordInputFieldViewState = inputState,
                            isNextButtonEnabled = viewState.isNextButtonEnabled,
                        )
                    } }
                }
        ).addDisposable()
    }

    fun onAction(action: RegisterPasswordViewAction) {
        when (action) {
            is RegisterPasswordViewAction.ValueChanged -> updatePasswordText(action.text)
            RegisterPasswordViewAction.ClearErrorClicked -> togglePasswordVisibility()
            RegisterPasswordViewAction.NextClicked -> proceed()
        }
    }

    private fun proceed() {
        // Hands over the value stored by the validation step, which is null if the last emitted
        // text failed validation.
        getRegisterViewModel()?.setChosenPassword(password)
        // Reuses the same navigation effect as onNotCurrentStep.
        onNotCurrentStep()
    }

    /**
     * Written inside the relay pipeline and read only in proceed.
     */
    private var password: String? = null

    private fun updatePasswordText(text: String) {
        passwordRelay.accept(text)
    }

    private fun togglePasswordVisibility() {
        updateViewState { it.run {
            // Flips the current flag, so two calls restore the original visibility.
            val isPasswordVisible = !passwordInputFieldViewState.isPasswordVisible
            val passwordInputFieldViewState = passwordInputFieldViewState
                .copy(isPasswordVisible = isPasswordVisible)
            copy(passwordInputFieldViewState = passwordInputFieldViewState)
        } }
    }

    interface Listener : BaseViewModelFactory<RegisterPasswordViewModel>
}
