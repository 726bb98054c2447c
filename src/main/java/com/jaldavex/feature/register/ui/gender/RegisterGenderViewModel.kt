/*
 * Drives the gender step of a registration flow. It seeds the view state from the shared register
 * model and turns button events into either a gender choice or a regulation choice, each ending in
 * a navigation effect. Gender clicks go through genderRelay, which stores the gender, marks the
 * matching button and navigates. The two regulation buttons go through continueRelay, which waits
 * for the register model's state stream to complete before picking a destination. On each resume
 * the screen is tracked and, if acquisition is enabled, the SPORT welcome offer's images are
 * shown, with subscriptions tied to the pause disposables.
 */
package com.jaldavex.feature.register.ui.gender

import analytics.RegisterAnalyticsManager
import android.content.Context
import telrotra.TelroTraPolicy
import com.jaldavex.acquisition.AcquisitionCoordinator
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.sdk.extension.isTrue
import io.reactivex.functions.Consumer
import universe.MissionUniverse
import app.lifecycle.NavigationEvent
import registration.Gender
import regulation.AcquisitionRegulationBehavior
import state.ImageSource
import viewmodel.BaseViewModelFactory
import registration.PreRegistrationInfo

class RegisterGenderViewModel(
    appContext: Context,
    private val acquisitionRegulationBehavior: AcquisitionRegulationBehavior,
    registerRegulationBehavior: TelroTraPolicy,
    private val welcomeOfferManager: AcquisitionCoordinator,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
) : StepFragmentBaseViewModel<RegisterGenderViewState, RegisterViewEffect>(
    appContext,
    RegisterGenderViewState(isAdultBadgeVisible = registerRegulationBehavior.isFranceOnly()),
) {

    /**
     * Stays false until the first onCreated finishes, so only later creations report isReentering
     * as true.
     */
    private var stateInitialized = false

    override fun getStepIndex(): Int = RegisterDestinations.GENDER_STEP

    /**
     * Shared by genderRelay and onNotCurrentStep, so both lead to the same destination.
     */
    private val firstNamesAction: NavigationEvent =
        NavigationEvent.NavigateTo(GenderDirections.toGender())

    private val genderRelay: Consumer<Gender> = Consumer { gender ->
        getRegisterViewModel()?.setGender(gender)
        updateViewState {
            // Exactly one flag ends up true; for example, FEMALE gives isFemaleSelected true and
            // isMaleSelected false.
            it.copy(
                isFemaleSelected = gender == Gender.FEMALE,
                isMaleSelected = gender == Gender.MALE,
            )
        }
        sendEffect(RegisterViewEffect.Navigation(firstNamesAction))
        // Runs only after the navigation effect has been sent.
        getRegisterViewModel()?.loadInitialStep()
    }

    // Once the register state is ready, an accepted regulation leads to the username step,
    // otherwise the flow goes on with the first names step.
    private val continueRelay: Consumer<Boolean> = Consumer { isRegulationAccepted ->
        getRegisterViewModel()?.observeStateChanges()
            ?.doOnComplete {
                // The flag is read only once observeStateChanges completes; with no register model
                // nothing is subscribed and no navigation happens.
                if (isRegulationAccepted) {
                    // Set before the navigation effect is sent.
                    getRegisterViewModel()?.isDismissed = true
                    val usernameAction = NavigationEvent.NavigateTo(
                        GenderDirections.toGenderDetails()
                    )
                    sendEffect(RegisterViewEffect.Navigation(usernameAction))
                } else {
                    // Takes the same path as leaving the step and sends firstNamesAction.
                    onNotCurrentStep()
                }
            }
            ?.subscribe()
            ?.addPauseDisposable()
    }

    interface Dependencies : BaseViewModelFactory<RegisterGenderViewModel>

    override fun onCreated() {
        super.onCreated()
        updateViewState {
            it.copy(
                isReentering = stateInitialized,
                isFemaleSelected = getRegisterViewModel()?.gender == Gender.FEMALE,
                isMaleSelected = getRegisterViewModel()?.gender == Gender.MALE,
                isEasyPeasyVisible = getRegisterViewModel()?.isTestEnvironment.isTrue(),
            )
        }
        stateInitialized = true
    }

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackOpenScreen("Registration/Civility")
        // When acquisition is disabled no offer subscription is made, and the bonus fields keep
        // their earlier values.
        if (acquisitionRegulationBehavior.isAcquisitionEnabled()) {
            // Only the SPORT entry of each emitted map is used; an emission without it leaves the
            // view unchanged.
            welcomeOfferManager.welcomeOffersStream
                .subscribe { it[MissionUniverse.SPORT]?.let { welcomeOffer -> handleWelcomeOffer(welcomeOffer) } }
                .addPauseDisposable()
        }
    }

    private fun handleWelcomeOffer(welcomeOffer: PreRegistrationInfo) {
        // Each image falls back to ImageSource.Empty when images or its URL is null, yet
        // isBonusVisible becomes true either way.
        val imageState: ImageSource =
            welcomeOffer.images?.image?.let { ImageSource.Url(it) } ?: ImageSource.Empty
        val imageBackgroundState: ImageSource =
            welcomeOffer.images?.background?.let { ImageSource.Url(it) } ?: ImageSource.Empty
        updateViewState {
            it.copy(
                bonusImageState = imageState,
                bonusImageBackgroungState = imageBackgroundState,
                isBonusVisible = true
            )
        }
    }

    override fun onNotCurrentStep() {
        sendEffect(RegisterViewEffect.Navigation(firstNamesAction))
    }

    /**
     * EasyFill rejects the regulation and EasyPeasy accepts it; both end in continueRelay with the
     * opposite flag.
     */
    fun onAction(action: GenderEvent) {
        when (action) {
            is GenderEvent.EasyFillButtonClicked -> rejectRegulation()
            is GenderEvent.EasyPeasyButtonClicked -> acceptRegulation()
            is GenderEvent.FemaleButtonClicked -> selectFemale()
            is GenderEvent.MaleButtonClicked -> selectMale()
        }
    }

    private fun selectMale() {
        genderRelay.accept(Gender.MALE)
    }

    private fun acceptRegulation() {
        continueRelay.accept(true)
    }

    private fun rejectRegulation() {
        continueRelay.accept(false)
    }

    private fun selectFemale() {
        genderRelay.accept(Gender.FEMALE)
    }
}
