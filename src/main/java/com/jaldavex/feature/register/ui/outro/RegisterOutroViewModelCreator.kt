/*
 * Builds RegisterOutroViewModel instances for dependency injection. The creator holds Providers
 * for every dependency except the SavedStateHandle, which differs per screen and is passed to
 * createViewModel instead. Each createViewModel call resolves all five providers with get() and
 * hands the results, plus the handle, to newInstance, which calls the constructor. create is the
 * static entry point that wraps the providers in a creator.
 */
package com.jaldavex.feature.register.ui.outro

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.RegisterAnalyticsManager
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.user.LoginCredentialsStore
import javax.inject.Provider

class RegisterOutroViewModelCreator(
    private val appContext: Provider<Context>,
    private val fingerprintPreferences: Provider<FingerprintPreferences>,
    private val biometricManager: Provider<BiometricAuthManager>,
    private val userRepository: Provider<LoginCredentialsStore>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
) {

    /**
     * Providers are resolved on every call rather than once at construction, so whether instances
     * are shared between view models depends on how each Provider is bound.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ): RegisterOutroViewModel = newInstance(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        fingerprintPreferences = fingerprintPreferences.get(),
        biometricManager = biometricManager.get(),
        userRepository = userRepository.get(),
        registerAnalyticsManager = registerAnalyticsManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            fingerprintPreferences: Provider<FingerprintPreferences>,
            biometricManager: Provider<BiometricAuthManager>,
            userRepository: Provider<LoginCredentialsStore>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
        ): RegisterOutroViewModelCreator = RegisterOutroViewModelCreator(
            appContext,
            fingerprintPreferences,
            biometricManager,
            userRepository,
            registerAnalyticsManager
        )

        // Arguments are passed by position, so this parameter order must stay in step with the
        // RegisterOutroViewModel constructor.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            fingerprintPreferences: FingerprintPreferences,
            biometricManager: BiometricAuthManager,
            userRepository: LoginCredentialsStore,
            registerAnalyticsManager: RegisterAnalyticsManager,
        ): RegisterOutroViewModel = RegisterOutroViewModel(
            appContext,
            savedStateHandle,
            fingerprintPreferences,
            biometricManager,
            userRepository,
            registerAnalyticsManager
        )
    }
}
