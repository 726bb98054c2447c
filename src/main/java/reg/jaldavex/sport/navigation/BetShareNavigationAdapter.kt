/*
 * Implements ActivityDownloadHandler over SportNavigator2. Binding an activity opens the sports
 * screen, and a download request shares the given bets with the chosen share type.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import app.download.ActivityDownloadHandler
import share.ShareType

class BetShareNavigationAdapter(
    private val navigator: SportNavigator2,
) : ActivityDownloadHandler {

    override fun bindActivity(activity: Activity?) {
        navigator.openSports(activity)
    }

    override fun downloadModels(context: Context, betIds: List<*>, shareType: ShareType) {
        // The cast is unchecked, so elements are only checked when they are read as strings.
        @Suppress("UNCHECKED_CAST")
        navigator.shareBets(context, betIds as List<String>, shareType)
    }
}
