/*
 * Builds NotificationOnboardingPreferences from a provided PreferencesStore. get() fetches the
 * store and hands it to newInstance, so each call returns a new wrapper over whatever store the
 * provider yields.
 */
package com.jaldavex.push.onboarding

import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferencesStore

class NotificationOnboardingPreferencesFactory(
    private val preferences: Provider<PreferencesStore>,
) : Factory<NotificationOnboardingPreferences> {
    override fun get(): NotificationOnboardingPreferences =
        newInstance(preferences.get())

    companion object {
        @JvmStatic
        fun create(preferences: Provider<PreferencesStore>) =
            NotificationOnboardingPreferencesFactory(preferences)

        fun newInstance(preferences: PreferencesStore) =
            NotificationOnboardingPreferences(preferences)
    }
}
