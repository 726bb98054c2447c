/*
 * Adapts SportNavigator to ContentCenterActivityHandler; every handled activity opens the content
 * center, flagged as coming from a third-party app.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.contentcenter.ui.ContentCenterActivityHandler

class ContentCenterNavigator(
    private val navigator: SportNavigator,
) : ContentCenterActivityHandler {
    override fun handleActivity(activity: Activity) {
        navigator.openContentCenter(activity, isFromThirdPartyApp = true)
    }
}
