package feature.winnings

import android.app.Activity

fun Activity.getWinningsInjector(): WinningsInjector {
    // Fails with ClassCastException if the application does not implement
    // WinningsInjectorProvider.
    val application = applicationContext as WinningsInjectorProvider
    return application.winningsInjector
}
