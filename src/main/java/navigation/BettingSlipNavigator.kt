package navigation

import android.app.Activity

/**
 * Betting slip pages opened from a screen that hosts the slip sheet: the slip's details, its tab
 * and its settings. Each method starts the page on top of the given activity.
 */
interface BettingSlipNavigator {
    fun openGalsaVexDetails(activity: Activity)

    fun openGalsaVexTab(activity: Activity)

    fun openGalsaVexSettings(activity: Activity)
}
