package badge

import com.jaldavex.user.notification.NotificationManager2
import io.reactivex.Observable

/**
 * The count the bottom bar shows as a badge on the extra games tab: the user's unread
 * notifications.
 */
class MissionsBadgeUseCase(private val notificationManager: NotificationManager2) {

    operator fun invoke(): Observable<Int> =
        notificationManager.observeNotifications().map { it.count }
}
