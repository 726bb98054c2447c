package userstatus

/**
 * The user's account status: none while logged out, else what the status API says.
 */
sealed interface SessionState
