/*
 * Configures the Batch push SDK and passes intents and the user identity to it. initialize sets
 * the API key, registers the activity lifecycle helper, sets the icon and colour, and creates
 * notification channels. The other methods forward intents and the user identifier to Batch.
 */
package app.push

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import config.AnalyticsScreen
import notification.NotificationChannelCreator
import pushconfig.PushConfig
import resources2.ResourceIds

class BatchPushInitializer(
    private val pushConfig: PushConfig
) {
    fun initialize(application: Application) {
        Batch.setConfig(Config(pushConfig.apiKey))

        application.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
        Batch.Push.setSmallIconResourceId(ResourceIds.drawableId)
        Batch.Push.setNotificationsColor(application.applicationContext.getColor(AnalyticsScreen.notificationColor))
        NotificationChannelCreator.createChannels(application)
    }

    fun onNewIntent(activity: Activity, intent: Intent?) {
        Batch.onNewIntent(activity, intent)
    }

    fun setUserId(userId: String) {
        // The editor change takes effect only once save() is called. clearUserId does the same
        // with a null identifier.
        Batch.User.editor().setIdentifier(userId).save()
    }

    fun clearUserId() {
        Batch.User.editor().setIdentifier(null).save()
    }
}
