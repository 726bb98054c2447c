/*
 * Supplies FingerprintOnboarding instances from four injected providers. get() resolves every
 * provider when it is called, not when the factory is built, and hands the results to createState,
 * which constructs a new FingerprintOnboarding each time. The static create wraps the providers
 * into a factory, while createState can be called directly when the dependencies are already at
 * hand.
 */
package com.jaldavex.fingerprint

import com.jaldavex.user.LoginCredentialsStore
import com.jaldavex.user.SessionManager
import inject.Provider
import provider.Provider as StateProvider

class FingerprintStateFactory(
    private val userRepository: Provider<LoginCredentialsStore>,
    private val fingerprintPreferences: Provider<FingerprintPreferences>,
    private val biometricManager: Provider<BiometricAuthManager>,
    private val userManager: Provider<SessionManager>
) : StateProvider<FingerprintOnboarding> {

    /**
     * Each provider is asked for its value on every get() call, so this factory caches no instance
     * of its own.
     */
    override fun get(): FingerprintOnboarding {
        return createState(
            userRepository = userRepository.get(),
            fingerprintPreferences = fingerprintPreferences.get(),
            biometricManager = biometricManager.get(),
            userManager = userManager.get()
        )
    }

    companion object {
        fun createState(
            userRepository: LoginCredentialsStore,
            fingerprintPreferences: FingerprintPreferences,
            biometricManager: BiometricAuthManager,
            userManager: SessionManager
        ): FingerprintOnboarding {
            return FingerprintOnboarding(
                userRepository = userRepository,
                fingerprintPreferences = fingerprintPreferences,
                biometricManager = biometricManager,
                userManager = userManager
            )
        }

        /**
         * JvmStatic makes create callable from Java without going through Companion.
         */
        @JvmStatic
        fun create(
            userRepository: Provider<LoginCredentialsStore>,
            fingerprintPreferences: Provider<FingerprintPreferences>,
            biometricManager: Provider<BiometricAuthManager>,
            userManager: Provider<SessionManager>
        ): FingerprintStateFactory {
            return FingerprintStateFactory(userRepository, fingerprintPreferences, biometricManager, userManager)
        }
    }
}
