/*
 * Persists how many times notification onboarding has been displayed and when it was last
 * displayed, as two long values in PreferencesStore. Both read as 0 when nothing has been stored
 * yet. Callers can set lastDisplayDate directly, but countDisplayed can only change through
 * incrementCountDisplayed.
 */
package com.jaldavex.push.onboarding

import app.preferences.keys.PreferenceKey
import storage.PreferencesStore

class NotificationOnboardingPreferences(
    private val preferences: PreferencesStore,
) {

    companion object {
        /**
         * These names are the stored identifiers, so renaming either one makes previously saved
         * values read back as 0.
         */
        private val displayCountKey: PreferenceKey.LongPreferenceKey = object : PreferenceKey.LongPreferenceKey {
            override val name: String = "NotificationOnboardingDisplayCount"
        }
        private val displayDateKey: PreferenceKey.LongPreferenceKey = object : PreferenceKey.LongPreferenceKey {
            override val name: String = "NotificationOnboardingDisplayDate"
        }
    }

    var countDisplayed: Long
        get() = preferences.getLong(displayCountKey, 0L)
        private set(value) {
            preferences.putLong(displayCountKey, value)
        }

    var lastDisplayDate: Long
        get() = preferences.getLong(displayDateKey, 0L)
        set(value) {
            preferences.putLong(displayDateKey, value)
        }

    fun incrementCountDisplayed() {
        // Reads the stored value and writes back one more, for example 2 becomes 3.
        countDisplayed++
    }
}
