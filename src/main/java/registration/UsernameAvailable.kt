package registration

/**
 * Whether a username is free, with other usernames proposed when it is not.
 */
data class UsernameAvailable(
    val isAvailable: Boolean,
    val userNames: List<String>,
)
