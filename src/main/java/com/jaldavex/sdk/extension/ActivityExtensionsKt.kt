package com.jaldavex.sdk.extension

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ShareCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Set the FLAG_SECURE to prevent the screenshot or video capture of the screen.
 */
fun Activity.setSecureFlag() {
    // Value and mask are both FLAG_SECURE, so only that bit is set and other window flags keep
    // their state.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE,
    )
}

/**
 * Share some text to/with another application using an Intent.
 */
fun Activity.shareText(text: String) {
    ShareCompat.IntentBuilder.from(this)
        .setType("text/plain")
        .setText(text)
        .startChooser()
}

/**
 * Set the SDK Fullscreen mode
 */
fun Activity.setFullscreen() {
    // Value and mask are the same, so only FLAG_FULLSCREEN is set and other flags are left as they
    // are.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
    )
}

/**
 * Hide the navigation bar and status bar
 */
fun Activity.hideSystemUi() {
    // Assigning replaces the whole bitmask, so any visibility flags not listed here are cleared.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
}

/**
 * Set the color of the navigation bar
 */
fun ComponentActivity.setSystemBarsColor(colorRes: Int) {
    enableEdgeToEdge(
        navigationBarStyle = SystemBarStyle.light(getColor(colorRes), getColor(colorRes)),
    )

    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = !isDarkMode
}

/**
 * Start the given intent with the action and data of this activity's intent.
 */
fun Activity.forwardIntent(intent: Intent) {
    TaskStackBuilder.create(this).apply {
        // This mutates the caller's intent, overwriting its previous action and data, even with
        // null.
        intent.action = this@forwardIntent.intent.action
        intent.data = this@forwardIntent.intent.data
        addNextIntentWithParentStack(intent).startActivities()
    }
}
