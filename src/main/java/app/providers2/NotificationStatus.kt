/*
 * Tells whether the user allows notifications for the app, using a NotificationManagerCompat bound
 * to the Context given at construction.
 */
package app.providers2

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationStatus constructor(appContext: Context){

    private val manager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)

    fun areNotificationsEnabled() = manager.areNotificationsEnabled()
}
