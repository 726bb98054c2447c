package leaderboard.domain

/**
 * A page (position) and whether it lies before or after the one cached for the same key.
 */
data class CacheResult(
    val before: Boolean,
    val page: Long,
    val after: Boolean
)
