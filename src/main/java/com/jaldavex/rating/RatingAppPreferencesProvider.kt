/*
 * Dagger Factory for RatingAppPreferences. Each get() resolves the three providers and constructs
 * a new RatingAppPreferences, so the init block runs again every time. That means the annual reset
 * check, the possible removal of the rated flag, and a popup-allowed flag that starts false.
 */
package com.jaldavex.rating

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import regulation6.TelroTra
import storage.PreferencesStore

class RatingAppPreferencesProvider(
    private val appContext: Provider<Context>,
    private val regulation: Provider<TelroTra>,
    private val preferences: Provider<PreferencesStore>
) :
    Factory<RatingAppPreferences> {
    override fun get(): RatingAppPreferences = newPreferences(
        appContext.get(),
        regulation.get(),
        preferences.get()
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            regulation: Provider<TelroTra>,
            preferences: Provider<PreferencesStore>
        ): RatingAppPreferencesProvider = RatingAppPreferencesProvider(appContext, regulation, preferences)

        fun newPreferences(
            appContext: Context,
            regulation: TelroTra,
            preferences: PreferencesStore
        ): RatingAppPreferences = RatingAppPreferences(appContext, regulation, preferences)
    }
}
