/*
 * Runs the registration confirmation screen: each resume records a screen view, shows the bottom
 * sheet and subscribes to biometric results. Dismissing the sheet leads to fingerprint onboarding
 * when biometrics are available, and otherwise straight to completion. Completion pushes Unit into
 * the relay a subclass supplies, after activating fingerprint login and saving the password when
 * enrollment succeeded.
 */
package com.jaldavex.feature.register.ui.outro

import analytics.RegisterAnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.fingerprint.onboarding.FingerprintOnboardingView
import com.jaldavex.user.LoginCredentialsStore
import io.reactivex.functions.Consumer

/**
 * Base ViewModel for the registration outro screen.
 *
 * Handles the presentation of confirmation messaging and coordinates optional biometric enrollment.
 */
abstract class RegisterOutroBaseViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val biometricManager: BiometricAuthManager,
    private val userRepository: LoginCredentialsStore,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val fingerprintPreferences: FingerprintPreferences,
) : FragmentBaseViewModel<RegisterOutroViewState, RegisterOutroEvent>(
    appContext,
    RegisterOutroViewState(),
    savedStateHandle
), FingerprintOnboardingView {

    /**
     * Read once at construction, so a missing "userPassword" entry makes the !! throw and the
     * saved state must carry it.
     */
    private val userPassword: String = savedStateHandle["userPassword"]!!

    /**
     * Receives Unit when the outro ends, because both dismissOutro and completeRegistration push
     * into it.
     */
    abstract fun getCompletionRelay(): Consumer<Unit>

    override fun onResumed() {
        super.onResumed()
        registerAnalyticsManager.trackScreen("Registration/RegistrationConfirmation")
        updateViewState { it.copy(showBottomSheet = true) }
        // A fresh subscription is made on every resume and handed to addPauseDisposable. Result
        // states not listed below are ignored.
        biometricManager.observeResults()
                .subscribe { status ->
                    when (status) {
                        BiometricAuthManager.BiometricAuthState.ENROLLED ->
                            completeRegistration()
                        BiometricAuthManager.BiometricAuthState.LOCKOUT,
                        BiometricAuthManager.BiometricAuthState.CANCELLED_ENROLLMENT,
                        BiometricAuthManager.BiometricAuthState.AUTHENTICATED,
                        BiometricAuthManager.BiometricAuthState.CANCELLED_AUTHENTICATION ->
                            dismissOutro()
                        else -> Unit
                    }
                }
                .addPauseDisposable()
    }

    fun onAction(action: OutroEvent) {
        when (action) {
            // Confirming only hides the sheet, and nothing else changes until a later action or
            // biometric result.
            OutroEvent.OutroConfirmed.INSTANCE -> updateViewState { it.copy(showBottomSheet = false) }
            OutroEvent.OutroDismissed.INSTANCE -> handleFingerprintOption()
        }
    }

    /**
     * Emits Continue, which the fragment answers with biometricManager.startEnrollment. The
     * outcome of that call returns through the subscription made in onResumed.
     */
    override fun onSkipClicked() {
        sendEffect(RegisterOutroEvent.Continue)
    }

    override fun onNextClicked() {
        dismissOutro()
    }

    private fun handleFingerprintOption() {
        // When biometrics are available, the Finish effect makes the fragment show the onboarding
        // dialog. Otherwise the outro ends without offering it.
        if (biometricManager.isAvailable()) {
            sendEffect(RegisterOutroEvent.Finish)
        } else {
            dismissOutro()
        }
    }

    /**
     * Handles the closing of the outro screen.
     */
    private fun dismissOutro() {
        getCompletionRelay().accept(Unit)
    }

    /**
     * Called when the user has successfully enabled biometric authentication.
     *
     * This method activates the fingerprint feature, stores the user's password if it is not blank,
     * and emits a completion event to proceed with the registration flow.
     */
    private fun completeRegistration() {
        fingerprintPreferences.activate()
        // A blank password is not stored, but fingerprint login is still activated and the flow
        // still completes.
        if (userPassword.isNotBlank()) {
            userRepository.setPassword(userPassword)
        }

        getCompletionRelay().accept(Unit)
    }

    companion object
}
