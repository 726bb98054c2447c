/*
 * Keeps one on/off flag for fingerprint sign-in in a PreferencesStore, under a single boolean key
 * shared by all three methods.
 */
package com.jaldavex.fingerprint

import app.preferences.keys.PreferenceKey
import storage.PreferencesStore

class FingerprintPreferences(private val sharedPreferences: PreferencesStore) {

    /**
     * Removing the key, rather than writing false, makes isActivated fall back to its false
     * default.
     */
    fun deactivate() {
        sharedPreferences.remove(AUTH_ACTIVATED_KEY)
    }

    fun isActivated(): Boolean {
        return sharedPreferences.getBoolean(AUTH_ACTIVATED_KEY, false)
    }

    fun activate() {
        sharedPreferences.putBoolean(AUTH_ACTIVATED_KEY, true)
    }

    companion object {
        private val AUTH_ACTIVATED_KEY: PreferenceKey = object : PreferenceKey.BooleanPreferenceKey {
            override val name: String = "isFingerprintAuthActivated"
        }
    }
}
