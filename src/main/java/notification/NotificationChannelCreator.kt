/*
 * Registers the app's one notification channel with the system notification manager. Channel
 * objects only exist from Android 8.0 (API 26), so creation is skipped on older versions. The
 * channel id, name, description and default importance are fixed here.
 */
package notification

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

object NotificationChannelCreator {
    @TargetApi(26)
    private fun createChannel(
        notificationManager: NotificationManager,
        channelId: String,
        channelName: String,
        channelDescription: String,
        channelImportance: Int,
    ) {
        val notificationChannel = NotificationChannel(channelId, channelName, channelImportance)
        notificationChannel.description = channelDescription
        // Creating a channel whose id already exists does not duplicate it, so this can safely run
        // on every start.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    @TargetApi(26)
    fun createChannels(contextWrapper: ContextWrapper) {
        // The runtime check is what keeps the API 26 classes from running on older devices;
        // @TargetApi only silences lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = contextWrapper.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createChannel(notificationManager, "jaldavex_notifications", "acmeplay", "News and updates go into this channel", NotificationManager.IMPORTANCE_DEFAULT)
        }
    }
}
