/*
 * Supplies NightModeUpdater for injection: each get() fetches the current UiPreferences from the
 * injected provider and wraps it in a new updater.
 */
package app.preferences.providers

import theme.UiPreferences
import provider.Provider

class NightModeUpdaterProvider(private val uiPreferences: inject.Provider<UiPreferences>)
    : Provider<NightModeUpdater> {

    override fun get(): NightModeUpdater {
        return createNightModeUpdater(uiPreferences.get())
    }

    companion object {
        @JvmStatic
        fun create(uiPreferences: inject.Provider<UiPreferences>): NightModeUpdaterProvider {
            return NightModeUpdaterProvider(uiPreferences)
        }

        /**
         * Builds an updater straight from an existing UiPreferences, skipping the provider.
         */
        fun createNightModeUpdater(uiPreferences: UiPreferences): NightModeUpdater {
            return NightModeUpdater(uiPreferences)
        }
    }
}
