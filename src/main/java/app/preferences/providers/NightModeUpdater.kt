package app.preferences.providers

import theme.UiPreferences
import theme.UiThemeMode
import io.reactivex.x_2
import io.reactivex.schedulers.Schedulers

class NightModeUpdater internal constructor(private val uiPreferences: UiPreferences) {

    fun setNightModeAsync(nightMode: UiThemeMode): x_2<Unit> {
        // setNightMode is not called directly here. It runs only inside the lambda passed to
        // x_2.y.
        return x_2.fromCallable { uiPreferences.setNightMode(nightMode) }
                .subscribeOn(Schedulers.io())
    }
}
