package app.preferences.providers

import io.reactivex.q_2
import theme.UiPreferences
import theme.UiThemeMode

class UiPreferencesReader internal constructor(private val uiPreferences: UiPreferences) {
    /**
     * Returns uiPreferences.observe() unchanged, with no mapping or scheduling added.
     */
    fun observeUiPreferences(): q_2<UiThemeMode> {
        return this.uiPreferences.observe()
    }
}
