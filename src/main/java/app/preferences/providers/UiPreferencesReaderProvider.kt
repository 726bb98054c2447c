/*
 * Supplies UiPreferencesReader for injection: each get() resolves UiPreferences from the injected
 * provider and wraps it in a new reader.
 */
package app.preferences.providers

import theme.UiPreferences
import provider.Provider

class UiPreferencesReaderProvider(private val uiPreferences: inject.Provider<UiPreferences>) : Provider<UiPreferencesReader> {

    override fun get(): UiPreferencesReader {
        return createUiPreferencesReader(uiPreferences.get())
    }

    companion object {
        @JvmStatic
        fun create(uiPreferences: inject.Provider<UiPreferences>): UiPreferencesReaderProvider {
            return UiPreferencesReaderProvider(uiPreferences)
        }

        /**
         * Builds a reader straight from an existing UiPreferences, bypassing the provider lookup.
         */
        fun createUiPreferencesReader(uiPreferences: UiPreferences): UiPreferencesReader {
            return UiPreferencesReader(uiPreferences)
        }
    }
}
