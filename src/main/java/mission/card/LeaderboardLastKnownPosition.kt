/*
 * Records a leaderboard position with up and down arrow flags and an optional expiry time.
 */
package mission.card

data class LeaderboardLastKnownPosition(
    val isUpArrowVisible: Boolean,
    val position: Int,
    val isDownArrowVisible: Boolean,
    val expiredTime: Long?
)
