/*
 * Runs the phone-number step of registration. Text edits go into a BehaviorRelay, and on each
 * resume a pipeline cuts the text to the regulation's max length, drops values holding non-digits,
 * mirrors accepted values into the view state, then validates each new text and applies the
 * provider's state update. A valid result keeps the text in phoneNumber. ClearErrorAction passes
 * that number to the registration view model and sends navigation to the address step. The
 * subscription is disposed on pause.
 */
package com.jaldavex.feature.register.ui.phonenumber

import analytics.RegisterAnalyticsManager
import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import telrotra.TelroTraPolicy
import com.jaldavex.feature.register.domain.usecase.PhoneNumberValidator
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.schedulers.Schedulers
import app.lifecycle.NavigationEvent
import registration.PhoneNumberFormat
import textfield.toTextFieldValue
import viewmodel.BaseViewModelFactory

/**
 * The initial state reads getRegulationInfo directly because the lazy regulationState property is
 * initialized only after the superclass constructor call.
 */
class RegisterPhoneNumberViewModel(
    appContext: Context,
    private val regulationBehavior: TelroTraPolicy,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val validatePhoneNumberUseCase: PhoneNumberValidator,
    private val registerPhoneNumberViewStateUpdateProvider: RegisterPhoneNumberViewStateUpdateProvider
) : StepFragmentBaseViewModel<RegisterPhoneNumberViewState, RegisterViewEffect>(
    appContext, RegisterPhoneNumberViewState(
        displayMask = regulationBehavior.getRegulationInfo().hasFixedFormat,
        mask = regulationBehavior.getRegulationInfo().mask
    )
) {

    private val regulationState: PhoneNumberFormat by lazy {
        regulationBehavior.getRegulationInfo()
    }
    /**
     * Holds the last text that passed validation, or null after an error result; onUpdatedAddress
     * passes this value on.
     */
    private var phoneNumber: String? = null
    /**
     * A BehaviorRelay keeps its latest value, so a number restored in onCreated or typed while
     * paused is replayed when onResumed subscribes.
     */
    private val textFieldRelay = BehaviorRelay.create<TextFieldValue>()
    private val nextStepNavigation = NavigationEvent.NavigateTo(
        PhoneNumberDirections.actionRegisterPhoneNumberFragmentToRegisterAddressFragment()
    )

    override fun getStepIndex(): Int = RegisterDestinations.phoneNumber

    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(nextStepNavigation))
    }

    private fun onUpdatedAddress() {
        getRegisterViewModel()?.setPhone(phoneNumber)
        onNotCurrentStep()
    }

    private fun onTextChanged(textFieldValue: TextFieldValue) {
        textFieldRelay.accept(textFieldValue)
    }

    override fun onCreated() {
        super.onCreated()
        // Restore the phone number already entered in the registration flow
        getRegisterViewModel()?.phoneNumber?.let {
            textFieldRelay.accept(it.toTextFieldValue())
        }
    }

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/PhoneNumber")

        textFieldRelay
            .map {
                //Truncate until max length before filtering
                if (it.text.length > regulationState.maxLength) {
                    it.copy(
                        text = it.text.substring(0, regulationState.maxLength),
                        selection = TextRange(regulationState.maxLength)
                    )
                } else it
            }
            .filter {
                //Accept only numbers
                it.text.all { char -> char.isDigit() }
            }
            .doOnNext {
                // The state is updated before distinctUntilChanged so that cursor-only changes
                // still reach the field.
                updateViewState { currentState ->
                    currentState.copy(fieldValue = it)
                }
            }
            .distinctUntilChanged { value ->
                value.text
            }
            .map {
                validatePhoneNumberUseCase.validate(it.text, regulationState)
            }
            .subscribeOn(Schedulers.computation())
            .subscribe {
                updateViewState { currentState ->
                    val updatedState = registerPhoneNumberViewStateUpdateProvider
                        .createStateUpdate(it).invoke(currentState)
                    // This is set inside the state update and takes the text from the state the
                    // provider returns.
                    phoneNumber = if (it.isErr) {
                        null
                    } else {
                        updatedState.fieldValue.text
                    }
                    updatedState
                }
            }
            .addPauseDisposable()
    }


    fun handleAction(action: RegisterSingleFieldViewAction) {
        when (action) {
            is RegisterSingleFieldViewAction.TextChangedAction -> {
                onTextChanged(action.textFieldValue)
            }
            // This action stores the number in the registration view model and moves to the next
            // step.
            RegisterSingleFieldViewAction.ClearErrorAction -> {
                onUpdatedAddress()
            }
        }
    }

    interface Factory : BaseViewModelFactory<RegisterPhoneNumberViewModel>
}
