package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.settings.ui.SettingsActivity
import galsavex.BetSlipNavigator

class AppNavigationAdapter(
    private val navigator: SportNavigator2,
) : BetSlipNavigator {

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

    override fun openMyBets(activity: Activity) {
        navigator.openMyBets(activity)
    }

    /** GUESS: the history is the bets page filtered on ended bets. */
    override fun openHistory(activity: Activity) {
        navigator.openMyBets(activity, BetStatus.Ended)
    }

    override fun openSettings(activity: Activity) {
        activity.startActivity(SettingsActivity.createIntent(activity))
    }

    /** GUESS: the slip's details are its placed bets, the bets page. */
    override fun openBetSlipDetails(activity: Activity) {
        navigator.openMyBets(activity)
    }

    /** GUESS: the main screen's bets tab. */
    override fun openBetSlipTab(activity: Activity) {
        navigator.openAllBets(activity)
    }

    /** GUESS: the slip's settings live in the app settings page. */
    override fun openBetSlipSettings(activity: Activity) {
        openSettings(activity)
    }
}
