package theme

import io.reactivex.Observable

/**
 * Where the user's theme choice is kept: setNightMode stores it, observe emits it and each later
 * change.
 */
interface UiPreferences {
    fun setNightMode(nightMode: UiThemeMode)

    fun observe(): Observable<UiThemeMode>
}
