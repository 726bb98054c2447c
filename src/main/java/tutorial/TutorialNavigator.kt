package tutorial

import android.app.Activity

/**
 * Opens the screens the bet tutorial leads to.
 */
interface TutorialNavigator {
    fun openTutorialFirstBet(activity: Activity)
}
