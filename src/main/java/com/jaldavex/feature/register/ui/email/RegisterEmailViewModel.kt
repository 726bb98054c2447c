/*
 * Drives the registration email step: entered text goes into a relay, is copied into the view
 * state, validated on the computation scheduler and reduced into a new state. The last valid
 * address is cached in `email`. Validation runs only between resume and pause. Continue stores the
 * cached address on the shared register view model and sends a navigation effect to the phone
 * number step.
 */
package com.jaldavex.feature.register.ui.email

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.EmailValidator
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import analytics.RegisterAnalyticsManager
import viewmodel.BaseViewModelFactory
import app.lifecycle.NavigationEvent
import com.jaldavex.feature.register.ui.phonenumber.PhoneNumberDirections

class RegisterEmailViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val validateEmailUseCase: EmailValidator,
    private val registerEmailViewStateConverter: RegisterEmailStateReducer
) : StepFragmentBaseViewModel<RegisterEmailViewState, RegisterViewEffect>(
    appContext,
    RegisterEmailViewState()
) {

    /**
     * A BehaviorRelay replays its latest value, so text accepted in onCreated or before a pause
     * reaches each new subscription made in onResumed.
     */
    private val emailRelay = BehaviorRelay.create<String>()

    private val layoutRes: Int = RegisterDestinations.EMAIL

    private val navigationCommand: NavigationEvent = NavigationEvent.NavigateTo(
        PhoneNumberDirections.toPhoneNumber()
    )

    // Last validated email; null while the current input is invalid.
    private var email: String? = null

    override fun getStepIndex() = layoutRes

    override fun onCreated() {
        super.onCreated()
        // Seeds the field only when the shared view model already holds an address; nothing is
        // emitted for null.
        getRegisterViewModel()?.emailAddress?.let { prefilledEmail -> emailRelay.accept(prefilledEmail) }
    }

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/Email")

        val resultChanges = emailRelay
            .doOnNext { textFieldValue ->
                updateViewState { it.copy(fieldState = it.fieldState.copy(text = textFieldValue)) }
            }
            .map(validateEmailUseCase::validateEmail)
            .subscribeOn(Schedulers.computation())

        // Disposed on pause and recreated on every resume, so the replayed text is validated
        // again.
        addPauseDisposable(
            resultChanges.subscribe { validationResult ->
                updateViewState { state ->
                    registerEmailViewStateConverter.reduce(state, validationResult).also {
                        // The cached address comes from the reduced state's text.
                        email = if (validationResult.isErr) null else it.fieldState.text
                    }
                }
            }
        )
    }

    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(navigationCommand))
    }

    fun onAction(action: RegisterEmailViewAction) {
        when (action) {
            is RegisterEmailViewAction.ContinueAction -> emitEmail(action.text)
            RegisterEmailViewAction.ContinueClicked -> submitEmail()
        }
    }

    private fun emitEmail(newEmail: String) = emailRelay.accept(newEmail)

    private fun submitEmail() {
        // Passes null when the current input failed validation or none was validated yet, and
        // navigation still follows.
        getRegisterViewModel()?.setEmailAddress(email)
        onNotCurrentStep()
    }

    interface Factory : BaseViewModelFactory<RegisterEmailViewModel>
}
