package model

/**
 * A leaderboard as the details response gives it: its card (title, player count, first ranks),
 * its image, its dates (epoch millis) and its rules.
 */
data class Leaderboard(
    val details: LeaderboardDetails,
    val endDate: Long,
    val identifier: String,
    val image: String,
    val playerCount: Int?,
    val ranks: List<LeaderboardRank>,
    val startDate: Long,
    val status: LeaderboardStatus,
    val title: String,
)
