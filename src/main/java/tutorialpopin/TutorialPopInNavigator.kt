package tutorialpopin

import android.app.Activity

/**
 * Opens the screens the tutorial pop-in leads to.
 */
interface TutorialPopInNavigator {
    fun openTutorialFirstBetPopIn(activity: Activity)
}
