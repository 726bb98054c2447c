package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import galsavex.GalsaVexNavigator

class AppNavigationAdapter(
    private val navigator: SportNavigator2,
) : GalsaVexNavigator {

    override fun navigateByBehavior(activity: Activity?) {
        navigator.navigateByBehavior(activity)
    }

    /**
     * Handled exactly like navigateByBehavior; both call the same navigator method.
     */
    override fun redirectByBehavior(activity: Activity?) {
        navigator.navigateByBehavior(activity)
    }

    override fun openLimits(context: Context) {
        navigator.openLimits(context)
    }

    override fun openDocumentsHomeWithNotice(activity: Activity) {
        navigator.openDocumentsHomeWithNotice(activity)
    }

    /**
     * fromWebView is always true here, whatever the caller.
     */
    override fun openAllBets(activity: Activity?) {
        navigator.openAllBets(activity, clearTop = true)
    }
}
