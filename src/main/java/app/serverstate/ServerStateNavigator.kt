/*
 * Navigation to the server-state screen. Opening it by intent is shared by default, while
 * overlaying it on an activity is left to implementers.
 */
package app.serverstate

import android.app.Activity
import android.content.Context
import com.jaldavex.serverstate.ui.ServerStateActivity

interface ServerStateNavigator {
    fun openServerState(context: Context) {
        context.startActivity(ServerStateActivity.createIntent(context))
    }

    fun showServerStateOver(activity: Activity)
}
