/*
 * Exposes the theme mode stream by returning UiPreferences.observe() as is.
 */
package app.preferences.providers

import io.reactivex.Observable
import theme.UiPreferences
import theme.UiThemeMode

class UiPreferencesReader internal constructor(private val uiPreferences: UiPreferences) {
    fun observeUiPreferences(): Observable<UiThemeMode> {
        return this.uiPreferences.observe()
    }
}
