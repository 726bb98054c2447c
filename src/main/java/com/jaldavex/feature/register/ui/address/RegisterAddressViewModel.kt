/*
 * Runs the address step of registration. It mirrors the address-fields sub-view-model's state into
 * its own state and fills those fields from the shared registration view model when created. On
 * the next-step action it copies the entered address back into that registration view model and
 * sends a navigation effect to the opt-in screen. Analytics log the screen on every resume.
 */
package com.jaldavex.feature.register.ui.address

import analytics.RegisterAnalyticsManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.address.ui.AddressFieldsFragmentViewModel
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.lifecycle.NavigationEvent
import com.jaldavex.feature.register.ui.optin.OptinDirections

/**
 * The initial state is built from the fields' current view state, so the first state matches the
 * fields before their flow emits anything.
 */
class RegisterAddressViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted val addressFieldsViewModel: AddressFieldsFragmentViewModel,
    private val registerAnalyticsManager: RegisterAnalyticsManager
) : StepFragmentBaseViewModel<RegisterAddressState, RegisterViewEffect>(
    appContext, RegisterAddressState(
        addressFieldsViewModel.getViewState(),
    )
) {

    override fun getStepIndex(): Int = RegisterDestinations.ADDRESS_STEP_ID

    /**
     * The event is built once per view model and reused by every onNotCurrentStep call.
     */
    private val navigationAction: NavigationEvent = NavigationEvent.NavigateTo(
        OptinDirections.toOptin()
    )

    override fun onCreated() {
        super.onCreated()
        // The collecting job is passed to addDestroyJob from the base view model.
        viewModelScope.launch {
            addressFieldsViewModel.viewStateFlow.collect {
                updateViewState { viewState -> viewState.withAddressFields(it) }
            }
        }.addDestroyJob()
        // getRegisterViewModel is called once for each argument, and any field whose registration
        // view model is null is restored with null.
        addressFieldsViewModel.restoreState(
            getRegisterViewModel()?.streetAddress,
            getRegisterViewModel()?.addressLine,
            getRegisterViewModel()?.town
        )
    }

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/Address")
    }

    /**
     * This step always sends the same navigation effect, to the opt-in destination.
     */
    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(navigationAction))
    }

    /**
     * Field edits are forwarded to the fields view model, and its flow then updates this state
     * through the collector started in onCreated.
     */
    fun onAction(action: RegisterAddressViewAction) {
        when (action) {
            is RegisterAddressViewAction.AddressChangedAction -> {
                addressFieldsViewModel.dispatch(action.addressFieldsAction)
            }

            is RegisterAddressViewAction.NextStepAction ->
                applyAddressToRegistration()
        }
    }

    // Copies the entered address into the registration, then moves on.
    private fun applyAddressToRegistration() {
        // With no registration view model the address is not saved, but onNotCurrentStep still
        // navigates.
        getRegisterViewModel()?.let { registerViewModel ->
            with(registerViewModel) {
                setStreetAddress(addressFieldsViewModel.address)
                setAdditionalAddress(addressFieldsViewModel.additionalAddress)
                // The combined town-and-postcode value is stored through setTown.
                setTown(addressFieldsViewModel.townAndPostcode)
            }
        }
        onNotCurrentStep()
    }

    @AssistedFactory
    interface Factory {
        fun create(
            addressFieldsViewModel: AddressFieldsFragmentViewModel
        ): RegisterAddressViewModel
    }
}
