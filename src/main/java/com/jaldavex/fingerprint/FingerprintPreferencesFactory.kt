/*
 * Adapts a Provider of PreferencesStore into a provider of FingerprintPreferences: each get()
 * takes the store from the injected provider at that moment and wraps it in a new
 * FingerprintPreferences.
 */
package com.jaldavex.fingerprint

import inject.Provider
import storage.PreferencesStore
import provider.Provider as PreferencesProvider

class FingerprintPreferencesFactory(private val sharedPreferences: Provider<PreferencesStore>) :
    PreferencesProvider<FingerprintPreferences> {
    override fun get(): FingerprintPreferences {
        return createPreferences(sharedPreferences.get())
    }

    companion object {
        fun createPreferences(sharedPreferences: PreferencesStore) = FingerprintPreferences(sharedPreferences)

        /**
         * JvmStatic makes create callable from Java without going through Companion.
         */
        @JvmStatic
        fun create(sharedPreferences: Provider<PreferencesStore>): FingerprintPreferencesFactory {
            return FingerprintPreferencesFactory(sharedPreferences)
        }
    }
}
