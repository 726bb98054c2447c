/*
 * Implements ActivityTracker by turning each callback into a SportNavigator2 navigation call
 * rather than tracking anything. App creation and backgrounding open public web pages, screen
 * tracking opens the regulation screen, activity start and stop navigate by behavior and open
 * login, and the deposit hook starts the deposit intent.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import app.sport.LegalPageType
import app.lifecycle.ActivityTracker

class LegalNavigatorAdapter(
    private val jaldavexNavigator: SportNavigator2,
) : ActivityTracker {

    override fun onAppCreated(context: Context) = jaldavexNavigator.openPublicWebPage(
        context,
        LegalPageType.TERMANDCONDITIONS,
        false,
    )

    override fun onAppBackgrounded(context: Context) = jaldavexNavigator.openPublicWebPage(
        context,
        LegalPageType.PRIVACYPOLICY,
        false,
    )

    /**
     * screenNameIdentifier may be null and is forwarded unchanged, so SportNavigator2 decides what
     * a null screen name leads to.
     */
    override fun trackScreen(activity: Activity, screenNameIdentifier: String?) = jaldavexNavigator.openRegulation(
        activity,
        screenNameIdentifier,
    )

    override fun onActivityStarted(activity: Activity) = jaldavexNavigator.navigateByBehavior(activity)

    override fun onActivityStopped(activity: Activity) = jaldavexNavigator.openLogin(activity)

    /**
     * Builds the deposit intent through SportNavigator2 and starts it at once on the given
     * activity instead of handing the intent back.
     */
    override fun createIntentForDepositActivity(activity: Activity) =
        activity.startActivity(jaldavexNavigator.createDepositIntent(activity))
}
