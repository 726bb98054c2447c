package leaderboard

/**
 * The status of a leaderboard as the details response gives it.
 */
enum class LeaderboardStatusDto {
    STARTED,
    FINISHED,
    EXPIRED,
}
