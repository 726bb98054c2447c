/*
 * Each call opens one screen from the betting slip. navigateByBehavior, redirectByBehavior and
 * openAllBets accept a null Activity, openLimits needs only a Context, and the others need a
 * non-null Activity.
 */
package galsavex

import android.app.Activity
import android.content.Context

/**
 * Opens the screens reachable from the betting slip.
 */
interface BetSlipNavigator {
    fun navigateByBehavior(activity: Activity?)

    fun redirectByBehavior(activity: Activity?)

    fun openLimits(context: Context)

    fun openDocumentsHomeWithNotice(activity: Activity)

    fun openAllBets(activity: Activity?)

    fun openMyBets(activity: Activity)

    fun openHistory(activity: Activity)

    fun openSettings(activity: Activity)

    fun openBetSlipDetails(activity: Activity)

    fun openBetSlipTab(activity: Activity)

    fun openBetSlipSettings(activity: Activity)
}
