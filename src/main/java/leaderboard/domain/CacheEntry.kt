package leaderboard.domain

/**
 * The last position stored for a key, which way it moved against the one before, and until when
 * (epoch millis) the stored arrows stay valid.
 */
data class CacheEntry(
    val identifier: String,
    val position: Long,
    val isUpArrowVisible: Boolean,
    val isDownArrowVisible: Boolean,
    val expiredTime: Long
)
