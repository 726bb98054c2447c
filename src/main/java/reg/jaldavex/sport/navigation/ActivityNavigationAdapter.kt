/*
 * Implements TutorialNavigator by forwarding the first-bet tutorial request to SportNavigator2
 * unchanged.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import tutorial.TutorialNavigator

class ActivityNavigationAdapter(
    private val navigator: SportNavigator2,
) : TutorialNavigator {

    override fun openTutorialFirstBet(activity: Activity) {
        navigator.openTutorialFirstBet(activity)
    }
}
