/*
 * Drives the registration opt-in step. Switch toggles go through two BehaviorRelays whose
 * subscribers, live between resume and pause, update local flags and the view state. onCreated
 * seeds the view state and the relays from the shared register view model, and onAction routes
 * each UI action to a relay push or a navigation effect. Continue copies the flags into the
 * register view model, shows loading and runs handleBlackbox. On success it navigates to the outro
 * dialog; on failure it shows an error popup. A regulation token Success observed while resumed
 * also opens the outro dialog, carrying the password captured at Continue.
 */
package com.jaldavex.feature.register.ui.optin

import android.content.Context
import analytics.RegisterAnalyticsManager
import com.jaldavex.feature.register.domain.RegisterException
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.user.regulation.RegulationToken
import com.jakewharton.rxrelay2.BehaviorRelay
import app.ui.dialog.OutcomeBias
import io.reactivex.exceptions.CompositeException
import app.message.transientmessage.TransientAppMessage
import app.lifecycle.NavigationEvent
import regulationtoken.RegulationTokenManager
import viewmodel.BaseViewModelFactory

/**
 * The initial view state comes from the injected factory, and onCreated then overlays values from
 * the register view model.
 */
class RegisterOptinViewModel(
    appContext: Context,
    private val regulationTokenManager: RegulationTokenManager,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    registerOptinViewStateFactory: RegisterOptinViewStateFactory
) : StepFragmentBaseViewModel<RegisterOptinViewState, RegisterOptinViewEffect>(
    appContext, registerOptinViewStateFactory.createViewState()
) {

    /**
     * These mirror the last values seen by the relay subscribers. They stay false until a relay
     * emits while the screen is resumed, and Continue and the navigate methods read them.
     */
    private var tncAccepted = false
    private var newsletterSubscribed = false
    /**
     * Set from the register view model's chosenPassword at Continue, and empty if that is null. It
     * is read later by the regulation-token observer and by buildPromoAction.
     */
    private var enteredPassword: String = ""

    /**
     * A BehaviorRelay keeps its latest value and replays it to each new subscriber, so every
     * resume re-applies the last switch state to the view.
     */
    private val tncRelay = BehaviorRelay.create<Boolean>()
    private val newsletterRelay = BehaviorRelay.create<Boolean>()

    private val titleResId: Int = RegisterDestinations.optinStep

    override fun onCreated() {
        super.onCreated()
        // The title shows when registration is regulated or the feature flip is enabled. The promo
        // opt-in shows only in the first case and the godfather opt-in only in the second. The
        // selected flags just test for a non-null code.
        updateViewState { viewState ->
            viewState.copy(
                isNewsletterSwitchChecked = getRegisterViewModel()?.isNewsletterSubscribed.isTrue(),
                displayGodfatherPromoOptinTitle = getRegisterViewModel()?.isRegistrationRegulated.isTrue() ||
                        getRegisterViewModel()?.isFeatureFlipEnabled.isTrue(),
                displayPromoOptin = getRegisterViewModel()?.isRegistrationRegulated.isTrue(),
                isPromoOptinSelected = getRegisterViewModel()?.promoCodeOrVoucher != null,
                displayGodfatherOptin = getRegisterViewModel()?.isFeatureFlipEnabled.isTrue(),
                isGodfatherOptinSelected = getRegisterViewModel()?.referralCodeOrDefault != null
            )
        }
        // The TnC relay is seeded only when the register view model has a non-null terms value,
        // and the newsletter relay only when it has a non-null newsletter value.
        // Otherwise the switch stays unchecked until the user toggles it.
        getRegisterViewModel()?.isTermsAccepted?.let(tncRelay::accept)
        getRegisterViewModel()?.isNewsletterSubscribed?.let(newsletterRelay::accept)
    }

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/Condition")
        // The Continue button is enabled exactly when the TnC are accepted, so unchecking the
        // switch disables it again.
        tncRelay.subscribe { hasAcceptedTnc: Boolean ->
            this.tncAccepted = hasAcceptedTnc
            updateViewState { postState ->
                postState.copy(isButtonEnabled = hasAcceptedTnc, isTncSwitchChecked = hasAcceptedTnc)
            }
        }.addPauseDisposable()
        newsletterRelay.subscribe { hasBeenSubscribed: Boolean ->
            this.newsletterSubscribed = hasBeenSubscribed
            updateViewState { postState -> postState.copy(isNewsletterSwitchChecked = hasBeenSubscribed) }
        }.addPauseDisposable()
        // Only a Success result is handled, and any other result is ignored. On success the outro
        // dialog gets the observed token and the password saved at Continue, loading ends, and the
        // manager is cleared.
        regulationTokenManager.observeRegulationToken().subscribe { status: RegulationTokenManager.RegulationTokenResult ->
            if (status is RegulationTokenManager.RegulationTokenResult.Success) {
                val action = OptinDirections.toOutroDialog().apply {
                    regulationToken = status.regulationToken
                    userPassword = enteredPassword
                }
                sendEffect(RegisterOptinViewEffect.Navigation(NavigationEvent.NavigateTo(action)))
                resetLoadingState()
                regulationTokenManager.clear()
            }
        }.addPauseDisposable()
    }

    override fun getStepIndex() = titleResId

    override fun onNotCurrentStep() {}

    fun onAction(action: RegisterOptinAction) {
        when (action) {
            is RegisterOptinAction.TncOrConfidentialityClicked -> onTncAndConfidentialityActions(
                action.tag
            )
            is RegisterOptinAction.TncSwitched -> emitTncChecked(action.checked)
            is RegisterOptinAction.NewsletterSwitched -> emitNewsletterChecked(action.checked)
            RegisterOptinAction.GodfatherClicked -> navigateToGodfather()
            RegisterOptinAction.PromoClicked -> navigateToPromo()
            RegisterOptinAction.ContinueClicked -> onContinueClicked()
        }
    }

    /**
     * Tags other than "TNC" and "PRIVACY" are ignored.
     */
    private fun onTncAndConfidentialityActions(tag: String) {
        if (tag == "TNC") navigateToTnc()
        else if (tag == "PRIVACY") navigateToPrivacy()
    }

    private fun emitTncChecked(checked: Boolean) = tncRelay.accept(checked)

    private fun emitNewsletterChecked(checked: Boolean) = newsletterRelay.accept(checked)

    private fun onContinueClicked() {
        // Commits both switch states to the register view model before the blackbox call; nothing
        // is committed if that view model is null.
        getRegisterViewModel()?.apply {
            setTermsAccepted(tncAccepted)
            setOptIn(newsletterSubscribed)
        }
        updateViewState { viewState ->
            viewState.copy(isButtonLoading = true)
        }
        // The password is read before the call so that both the success path and the
        // regulation-token observer use the same value.
        enteredPassword = getRegisterViewModel()?.chosenPassword.orEmpty()
        getRegisterViewModel()?.handleBlackbox()?.subscribe(
            {
                sendEffect(RegisterOptinViewEffect.Navigation(buildPromoAction()))
                resetLoadingState()
            },
            { error: Throwable ->
                val title = getString(RegisterStrings.errorTitle)
                // For example, a CompositeException holding an IOException and a RegisterException
                // shows that RegisterException's message. A RegisterException thrown on its own is
                // not a CompositeException, so it gets the default message.
                val message = getString(mapErrorToMessageId(error))
                val dismiss = getString(RegisterStrings.errorDismiss)

                // The popup has only a dismiss button, as set by OutcomeBias.ONLY_NEGATIVE.
                val appMessage = TransientAppMessage(
                    AppMessageData(
                        title = title,
                        message = message,
                        buttonsWidthFormat = OutcomeBias.ONLY_NEGATIVE,
                        negativeBtnText = dismiss
                    )
                )

                sendEffect(RegisterOptinViewEffect.DisplayPopup(appMessage))
                // Loading is reset after either outcome, so the button becomes usable again.
                resetLoadingState()
            }
        )?.addDisposable()
    }

    private fun resetLoadingState() {
        updateViewState { viewState ->
            viewState.copy(isButtonLoading = false)
        }
    }

    // Uses the message of the first RegisterException wrapped in a CompositeException, else a default one.
    private fun mapErrorToMessageId(error: Throwable): Int {
        return (error as? CompositeException)?.exceptions
            ?.firstOrNull { it is RegisterException }
            ?.let { (it as? RegisterException)?.getErrorMessage() }
            ?: RegisterStrings.errorDefaultMessage
    }

    /**
     * userPassword is set only for a non-blank enteredPassword. Otherwise the destination keeps its own
     * default.
     */
    private fun buildPromoAction() =
        OptinDirections.toOutroDialog().also { action ->
            if (enteredPassword.isNotBlank()) action.userPassword = enteredPassword
            // A non-null token from the register view model is wrapped with status
            // REDIRECT_TO_REGULATION_PAGE; when it is null, the destination keeps its own value.
            getRegisterViewModel()?.regulationToken?.let { action.regulationToken = RegulationToken(it, RegulationToken.Status.REDIRECT_TO_REGULATION_PAGE) }
        }.let { action ->
            NavigationEvent.NavigateTo(action)
        }

    private fun navigateToPromo() {
        // Only the TnC state is saved before leaving; the newsletter choice is committed only by
        // Continue.
        getRegisterViewModel()?.setTermsAccepted(tncAccepted)
        val action = OptinDirections.toOptinNext()
        sendEffect(
            RegisterOptinViewEffect.Navigation(
                NavigationEvent.NavigateTo(action)
            )
        )
    }

    private fun navigateToGodfather() {
        // Same as navigateToPromo, but the destination is OptinDirections.toOptin.
        getRegisterViewModel()?.setTermsAccepted(tncAccepted)
        val action = OptinDirections.toOptin()
        sendEffect(
            RegisterOptinViewEffect.Navigation(
                NavigationEvent.NavigateTo(action)
            )
        )
    }

    /**
     * The TNC tag sends the Cancel effect and PRIVACY sends Dismiss; neither changes any state
     * here.
     */
    private fun navigateToTnc() = sendEffect(RegisterOptinViewEffect.Cancel)

    private fun navigateToPrivacy() = sendEffect(RegisterOptinViewEffect.Dismiss)

    interface ViewModelFactory : BaseViewModelFactory<RegisterOptinViewModel>
}
