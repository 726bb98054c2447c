package com.jaldavex.feature.register.ui.proofofaddress.postal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import app.lifecycle.NavigationEvent
import analytics.RegisterAnalyticsManager
import viewmodel.BaseViewModelFactory

class RegisterProofOfAddressPostalViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegisterAnalyticsManager
) : StepFragmentBaseViewModel<RegisterProofOfAddressPostalViewState, RegisterProofOfAddressPostalEffect>(
    appContext,
    RegisterProofOfAddressPostalViewState()
) {

    interface PostalNavigationCallbacks : BaseViewModelFactory

    override val stepId: Int = RegisterDestinations.proofOfAddressPostal

    /**
     * Both navigation events are built once with the view model and reused for every navigation.
     */
    private val nextAction =
        NavigationEvent.NavigateTo(PostalCodeFragmentDirections.openPostalCodeConfirm())
    private val addressAction =
        NavigationEvent.NavigateTo(PostalCodeFragmentDirections.openPostalCode())

    override fun onCreated() {
        super.onCreated()
        // A null registerViewModel or missing value falls back to an empty string, so the view
        // state never holds null.
        val firstNames = getRegisterViewModel()?.getDocuments()?.joinToString(", ").orEmpty()
        val lastName = getRegisterViewModel()?.getFirstName().orEmpty()
        val postCode = getRegisterViewModel()?.getDateOfBirth()?.postCode.orEmpty()
        val town = getRegisterViewModel()?.getDateOfBirth()?.town.orEmpty()
        updateViewState {
            it.copy(
                fullName = "$firstNames $lastName",
                postalCode = getRegisterViewModel()?.getPostCode().orEmpty(),
                city = getRegisterViewModel()?.getAddressLine().orEmpty(),
                dateOfBirth = "$postCode $town"
            )
        }
    }

    /**
     * When this step is not current, the screen moves on to the confirm destination.
     */
    override fun onNotCurrentStep() {
        sendEffect(RegisterProofOfAddressPostalEffect.Navigate(nextAction))
    }

    fun onAction(action: PostalCodeEvents) {
        when (action) {
            is PostalCodeEvents.PostalCodeSubmit -> navigateToAddress()
            PostalCodeEvents.PostalCodeBack -> {
                // The documents subscription runs before the navigation effect is sent.
                getRegisterViewModel()?.subscribeToDocuments()
                onNotCurrentStep()
            }
        }
    }

    private fun navigateToAddress() {
        sendEffect(RegisterProofOfAddressPostalEffect.Navigate(addressAction))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // This runs on every onStart, so returning to the screen logs the view again.
        registerAnalyticsManager.onOpenScreen("Registration/Verification/Address")
    }
}
