/*
 * Wraps the androidx BiometricPrompt and turns its callbacks into BiometricAuthState values
 * published on a relay. A prompt must first be bound to a fragment or activity; after that,
 * startEnrollment and markAuthenticated set the current mode and show the prompt, and while no
 * prompt is bound, showing it does nothing. What the callbacks emit depends on the mode set by the
 * last of those two calls. Subscribers receive only results emitted after they subscribe, because
 * a PublishRelay keeps no latest value.
 */
package com.jaldavex.fingerprint

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class BiometricAuthManager(
    private val context: Context,
    private val preferences: BiometricPreferences,
) {
    private var prompt: BiometricPrompt? = null
    private val authResultRelay: PublishRelay<BiometricAuthState> = PublishRelay.create()

    /**
     * Mode of the current prompt, read by the callbacks; it starts as ENROLLED.
     */
    private var authState: BiometricAuthState = BiometricAuthState.ENROLLED

    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)

            when (errorCode) {
                // Negative button: ENROLLED gives CANCELLED_ENROLLMENT, and any other mode (in
                // practice AUTHENTICATED) gives CANCELLED_AUTHENTICATION.
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> authResultRelay.accept(
                    when (authState) {
                        BiometricAuthState.ENROLLED -> BiometricAuthState.CANCELLED_ENROLLMENT
                        else -> BiometricAuthState.CANCELLED_AUTHENTICATION
                    },
                )

                // Temporary and permanent lockout both map to LOCKOUT; every other error code,
                // including a system cancel, is reported as FAILURE.
                BiometricPrompt.ERROR_LOCKOUT,
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                -> authResultRelay.accept(BiometricAuthState.LOCKOUT)

                else -> authResultRelay.accept(BiometricAuthState.FAILURE)
            }
        }

        // BiometricPrompt calls this for a biometric it does not recognise while the prompt stays
        // open, so one prompt can emit FAILURE several times.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            authResultRelay.accept(BiometricAuthState.FAILURE)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // Success echoes the mode itself: ENROLLED after startEnrollment, AUTHENTICATED after
            // markAuthenticated.
            authResultRelay.accept(authState)
        }
    }

    fun markAuthenticated() {
        authState = BiometricAuthState.AUTHENTICATED
        showPrompt(false)
    }

    /**
     * True only when the user has not turned biometrics off and the device reports
     * BIOMETRIC_SUCCESS.
     */
    fun isAvailable(): Boolean =
        !preferences.isBiometricDisabled() && BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Once the prompt is cleared, later show calls do nothing until bindToFragment or
     * bindToActivity runs again.
     */
    fun clearPrompt() {
        prompt = null
    }

    fun startEnrollment() {
        authState = BiometricAuthState.ENROLLED
        showPrompt(true)
    }

    fun observeResults(): Observable<BiometricAuthState> = authResultRelay

    fun bindToFragment(fragment: Fragment) {
        prompt = BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), authCallback)
    }

    fun bindToActivity(activity: FragmentActivity) {
        prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), authCallback)
    }

    /**
     * True, used for enrollment, selects the enrollment negative-button text and asks the user to
     * confirm explicitly after a passive biometric such as a face.
     */
    private fun showPrompt(requireConfirmation: Boolean) {
        prompt?.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.biometric_prompt_title))
                .setNegativeButtonText(
                    context.getString(
                        if (requireConfirmation) {
                            R.string.biometric_enrollment_negative_button
                        } else {
                            R.string.biometric_authentication_negative_button
                        },
                    ),
                )
                .setConfirmationRequired(requireConfirmation)
                .build(),
        )
    }

    enum class BiometricAuthState {
        ENROLLED,
        AUTHENTICATED,
        CANCELLED_ENROLLMENT,
        CANCELLED_AUTHENTICATION,
        LOCKOUT,
        FAILURE,
    }
}
