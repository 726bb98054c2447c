package app.deeplink

import android.app.Activity

/**
 * Opens the screen a deeplink points to.
 */
interface DeeplinkNavigator {
    fun handleLaunchIntent(activity: Activity)

    fun handleDeeplink(activity: Activity, deeplink: Deeplink)

    fun isHandledDeeplink(deeplink: Deeplink): Boolean
}
