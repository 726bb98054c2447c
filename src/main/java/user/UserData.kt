package user

/**
 * What the analytics trackers know of the logged-in user (sent as the "user" data event).
 */
data class UserData(
    val userId: Long?,
    val currency: String?
)
