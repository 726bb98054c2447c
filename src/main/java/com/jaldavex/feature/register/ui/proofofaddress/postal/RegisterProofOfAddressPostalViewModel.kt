/*
 * Runs the registration step that shows the user's name and postal address before a mail code is
 * requested. On creation it copies names and address fields from the register view model into the
 * view state. User actions then either send a navigation effect back to address entry, or request
 * mail code verification and move on to the confirm screen. Each start also reports a screen-open
 * event to analytics.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import app.lifecycle.NavigationEvent
import analytics.RegisterAnalyticsManager
import viewmodel.BaseViewModelFactory

class RegisterProofOfAddressPostalViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegisterAnalyticsManager
) : StepFragmentBaseViewModel<RegisterProofOfAddressPostalViewState, RegisterViewEffect>(
    appContext,
    RegisterProofOfAddressPostalViewState()
) {

    interface ViewModelFactory : BaseViewModelFactory<RegisterProofOfAddressPostalViewModel>

    override fun getStepIndex(): Int = RegisterDestinations.proofOfAddressPostal

    private val nextAction =
        NavigationEvent.NavigateTo(PostalCodeDirections.openPostalCodeConfirm())
    private val addressAction =
        NavigationEvent.NavigateTo(PostalCodeDirections.openPostalCode())

    override fun onCreated() {
        super.onCreated()
        // With no register view model, every field is empty, so displayName and addressLine3 each
        // become a single space; firstNames ["Ana", "Maria"] with surname "Lopez" gives "Ana,
        // Maria Lopez".
        val firstNames = getRegisterViewModel()?.firstNames?.joinToString(", ").orEmpty()
        val lastName = getRegisterViewModel()?.surname.orEmpty()
        val postCode = getRegisterViewModel()?.town?.postalCode.orEmpty()
        val town = getRegisterViewModel()?.town?.cityName.orEmpty()
        updateViewState {
            it.copy(
                displayName = "$firstNames $lastName",
                addressLine1 = getRegisterViewModel()?.streetAddress.orEmpty(),
                addressLine2 = getRegisterViewModel()?.addressLine.orEmpty(),
                addressLine3 = "$postCode $town"
            )
        }
    }

    /**
     * Sends the forward navigation to the confirm screen; the submit action reuses this path.
     */
    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(nextAction))
    }

    fun onAction(action: PostalCodeEvents) {
        when (action) {
            is PostalCodeEvents.PostalCodeBack -> navigateToAddress()
            is PostalCodeEvents.PostalCodeSubmit -> {
                // The request is made before navigating, and if there is no register view model it
                // is skipped while navigation still happens.
                getRegisterViewModel()?.requestMailCodeVerification()
                onNotCurrentStep()
            }
        }
    }

    private fun navigateToAddress() {
        sendEffect(RegisterViewEffect.Navigation(addressAction))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Fires on every start, so coming back to this screen reports it again.
        registerAnalyticsManager.onOpenScreen("Registration/Verification/Address")
    }
}
