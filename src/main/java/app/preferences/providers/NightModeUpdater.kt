package app.preferences.providers

import theme.UiPreferences
import theme.UiThemeMode
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NightModeUpdater internal constructor(private val uiPreferences: UiPreferences) {

    fun setNightModeAsync(nightMode: UiThemeMode): Single<Unit> {
        // setNightMode is not called directly here. It runs only inside the lambda passed to
        // Single.y.
        return Single.fromCallable { uiPreferences.setNightMode(nightMode) }
                .subscribeOn(Schedulers.io())
    }
}
