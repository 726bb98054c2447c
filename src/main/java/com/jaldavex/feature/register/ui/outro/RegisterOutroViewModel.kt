/*
 * Outro view model that passes all its dependencies to RegisterOutroBaseViewModel and supplies the
 * completion step. The consumer returned by getCompletionRelay sends a NavigateToRegulation effect
 * when invoked, carrying the token read from saved state.
 */
package com.jaldavex.feature.register.ui.outro

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.RegisterAnalyticsManager
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.user.LoginCredentialsStore
import com.jaldavex.user.regulation.RegulationToken
import io.reactivex.functions.Consumer
import viewmodel.AssistedViewModelFactory

class RegisterOutroViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    fingerprintPreferences: FingerprintPreferences,
    biometricManager: BiometricAuthManager,
    userRepository: LoginCredentialsStore,
    registerAnalyticsManager: RegisterAnalyticsManager
) : RegisterOutroBaseViewModel(
    appContext = appContext,
    savedStateHandle = savedStateHandle,
    registerAnalyticsManager = registerAnalyticsManager,
    fingerprintPreferences = fingerprintPreferences,
    biometricManager = biometricManager,
    userRepository = userRepository
) {

    interface Factory : AssistedViewModelFactory<RegisterOutroViewModel>

    /**
     * Read once, at construction, under the key "regulationToken". If the key is absent this is
     * null, and the effect then carries a null token.
     */
    private val regulationDetails = savedStateHandle.get<RegulationToken>("regulationToken")

    /**
     * The Unit value passed to the consumer is ignored; only the fact that it was called matters.
     */
    override fun getCompletionRelay(): Consumer<Unit> = Consumer { data -> navigateToRegulation(data) }

    private fun navigateToRegulation(@Suppress("UNUSED") data: Unit) {
        sendEffect(RegisterOutroEvent.NavigateToRegulation(regulationDetails?.token))
    }

    companion object
}
