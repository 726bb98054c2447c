/*
 * createIntent returns null as the Intent for every activity.
 */
package app.navigation

import android.app.Activity
import android.content.Intent

class ActivityIntentFactory {

    fun createIntent(activity: Activity): Intent? = null
}
