package session

/**
 * The analytics session as stored: its id and how many sessions have been counted so far. Two
 * reads of the same session compare equal.
 */
data class SessionData(
    val uuid: String,
    val sessionCount: Int,
)
