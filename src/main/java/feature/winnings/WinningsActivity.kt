package feature.winnings

import android.app.Activity

fun Activity.getWinningsInjector(): WinningsInjector {
    // Fails with ClassCastException if the application does not implement
    // WinningsComponentProvider.
    val application = applicationContext as WinningsComponentProvider
    return application.winningsInjector
}
