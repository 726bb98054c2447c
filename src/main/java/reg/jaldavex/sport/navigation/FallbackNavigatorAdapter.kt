/*
 * Adapts ServerStateNavigator onto SportNavigator2, so showing the server state over an activity
 * opens the splash screen instead.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import app.serverstate.ServerStateNavigator

class FallbackNavigatorAdapter(
    private val jaldavexNavigator: SportNavigator2,
) : ServerStateNavigator {

    override fun showServerStateOver(activity: Activity) = jaldavexNavigator.openSplash(activity)
}
