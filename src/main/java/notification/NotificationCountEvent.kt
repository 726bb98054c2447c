package notification

/**
 * The number of unread inbox messages of the logged-in user.
 */
data class NotificationCountEvent(val count: Int)
