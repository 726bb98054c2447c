/*
 * Implements TutorialPopInNavigator by passing the first-bet tutorial pop-in request straight to
 * SportNavigator2, keeping no state.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import tutorialpopin.TutorialPopInNavigator

class AuxiliaryNavigationAdapter(
    private val navigator: SportNavigator2,
) : TutorialPopInNavigator {

    override fun openTutorialFirstBetPopIn(activity: Activity) {
        navigator.openTutorialFirstBetPopIn(activity)
    }
}
