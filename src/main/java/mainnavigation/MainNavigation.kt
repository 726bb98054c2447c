package mainnavigation

import android.app.Activity

/**
 * Route back to the app's main screen from a feature screen; the app implements it over its
 * navigator.
 */
interface MainNavigation {

    fun openMainScreen(activity: Activity)
}
