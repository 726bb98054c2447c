/*
 * The lifecycle state of a leaderboard: started, finished or expired.
 */
package model

enum class LeaderboardStatus {
    STARTED,
    FINISHED,
    EXPIRED,
}
