/*
 * Reads a single stored flag that tells whether biometric login has been turned off; a missing key
 * reads as false, so biometrics count as enabled by default.
 */
package com.jaldavex.fingerprint

import app.preferences.keys.PreferenceKey
import storage.PreferencesStore

class BiometricPreferences(private val sharedPreferences: PreferencesStore) {

    fun isBiometricDisabled(): Boolean =
        sharedPreferences.getBoolean(biometricDisabledKey, false)

    companion object {
        private val biometricDisabledKey: PreferenceKey.CustomPreferenceKey = object : PreferenceKey.CustomPreferenceKey {
            override val name: String = "isBiometricCapabilityManuallyDisabled"
        }
    }
}
