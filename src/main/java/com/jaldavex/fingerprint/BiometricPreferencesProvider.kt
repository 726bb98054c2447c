/*
 * Dagger-style factory that builds a new BiometricPreferences on every get from the
 * PreferencesStore provider. The create method wraps a provider, while newInstance takes a store
 * directly.
 */
package com.jaldavex.fingerprint

import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferencesStore

class BiometricPreferencesProvider(private val sharedPreferencesProvider: Provider<PreferencesStore>) :
    Factory<BiometricPreferences> {
    override fun get(): BiometricPreferences =
        newInstance(sharedPreferencesProvider.get())

    companion object {
        @JvmStatic
        fun create(
            sharedPreferencesProvider: Provider<PreferencesStore>,
        ): BiometricPreferencesProvider = BiometricPreferencesProvider(sharedPreferencesProvider)

        @JvmStatic
        fun newInstance(sharedPreferences: PreferencesStore): BiometricPreferences =
            BiometricPreferences(sharedPreferences)
    }
}
