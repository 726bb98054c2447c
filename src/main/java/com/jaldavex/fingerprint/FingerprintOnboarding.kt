/*
 * Decides whether to offer biometric onboarding and publishes the onboarding's progress as events.
 * The shown flag lives in the companion object, so every instance shares it. The first call to
 * shouldShowOnboarding sets that flag, and it stays set until a false value from
 * observeSessionChanges resets it together with the event stream. The event stream starts at
 * OnboardingNotHandled.
 */
package com.jaldavex.fingerprint

import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.LoginCredentialsStore
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class FingerprintOnboarding(
    private val userRepository: LoginCredentialsStore,
    private val fingerprintPreferences: FingerprintPreferences,
    private val biometricManager: BiometricAuthManager,
    userManager: SessionManager,
) {
    private val onboardingEvents: BehaviorRelay<OnboardingEvent> =
        BehaviorRelay.createDefault(OnboardingEvent.OnboardingNotHandled)
    /**
     * New subscribers receive the latest event from the BehaviorRelay; an event equal to the
     * previous one is not delivered again.
     */
    private val distinctEvents = onboardingEvents.distinctUntilChanged()
    private var shouldPrompt: Boolean = false

    sealed interface OnboardingEvent {
        data object OnboardingHandled : OnboardingEvent
        data object OnboardingNotHandled : OnboardingEvent
        data object OnboardingToHandle : OnboardingEvent
    }

    init {
        // A false emission clears the shared shown flag and returns the events to
        // OnboardingNotHandled, so onboarding can be offered again.
        userManager.observeSessionChanges()
            .filter { !it }
            .subscribe {
                setOnboardingShown(false)
                onboardingEvents.accept(OnboardingEvent.OnboardingNotHandled)
            }
            .discard()
    }

    private val isBiometricAvailable: Boolean
        get() = biometricManager.isAvailable()

    /**
     * The flag is set even when the result is false. If the first call finds shouldPrompt false,
     * it marks onboarding as shown, and a later call returns false even after
     * setShouldPrompt(true). If biometrics are available, the user is not eligible and
     * shouldPrompt is true, the first call returns true and the next call returns false.
     */
    fun shouldShowOnboarding(): Boolean {
        val shouldShow = isBiometricAvailable &&
            !isEligibleForBiometrics() &&
            !isOnboardingShown &&
            shouldPrompt
        if (!isOnboardingShown) {
            isOnboardingShown = true
        }
        return shouldShow
    }

    /**
     * Deactivating fingerprint login and clearing the password both make isEligibleForBiometrics
     * return false.
     */
    fun resetSession() {
        userRepository.clearPassword()
        fingerprintPreferences.deactivate()
    }

    fun markOnboardingHandled() {
        onboardingEvents.accept(OnboardingEvent.OnboardingHandled)
    }

    fun markOnboardingToHandle() {
        onboardingEvents.accept(OnboardingEvent.OnboardingToHandle)
    }

    fun canUseBiometricLogin(): Boolean =
        isBiometricAvailable && isEligibleForBiometrics()

    fun observeEvents(): Observable<OnboardingEvent> = distinctEvents

    /**
     * All three must hold: fingerprint login activated, a stored login and a stored password.
     */
    fun isEligibleForBiometrics(): Boolean =
        fingerprintPreferences.isActivated() &&
            userRepository.hasLogin &&
            userRepository.hasPassword

    /**
     * Only reactivates the preference; if resetSession cleared the password, the user stays
     * ineligible.
     */
    fun resetPreferences() {
        fingerprintPreferences.activate()
    }

    fun setShouldPrompt(shouldPrompt: Boolean) {
        this.shouldPrompt = shouldPrompt
    }

    companion object {
        private var isOnboardingShown: Boolean = false

        fun setOnboardingShown(shown: Boolean) {
            isOnboardingShown = shown
        }
    }
}
