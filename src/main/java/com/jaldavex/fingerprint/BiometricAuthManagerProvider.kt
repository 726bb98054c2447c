/*
 * Dagger-style factory that builds a BiometricAuthManager from the context and preferences
 * providers.
 */
package com.jaldavex.fingerprint

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class BiometricAuthManagerProvider(
    private val contextProvider: Provider<Context>,
    private val preferencesProvider: Provider<BiometricPreferences>,
) : Factory<BiometricAuthManager> {
    /**
     * Each call creates a separate manager with its own relay and prompt, so callers holding
     * different instances do not see each other's results.
     */
    override fun get(): BiometricAuthManager =
        newInstance(
            contextProvider.get(),
            preferencesProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            contextProvider: Provider<Context>,
            preferencesProvider: Provider<BiometricPreferences>,
        ): BiometricAuthManagerProvider =
            BiometricAuthManagerProvider(
                contextProvider,
                preferencesProvider,
            )

        // Builds the manager directly from the given values, without going through the providers.
        @JvmStatic
        fun newInstance(context: Context, preferences: BiometricPreferences): BiometricAuthManager = BiometricAuthManager(context, preferences)
    }
}
