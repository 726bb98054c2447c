/*
 * Implements MainNavigation by sending every main-screen request to SportNavigator2's documents
 * home with notice.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import mainnavigation.MainNavigation

class SportNavigatorLhAdapter(
    private val jaldavexNavigator: SportNavigator2,
) : MainNavigation {

    override fun openMainScreen(activity: Activity) = jaldavexNavigator.openDocumentsHomeWithNotice(activity)
}
