package userdata

/**
 * The user as the analytics trackers see it: only the id and the currency are kept.
 */
data class UserData(
    val userId: Long?,
    val currency: String?
)
