package app.mission.mapping

/**
 * The kinds of challenges, in the order a challenges response may list them.
 */
enum class ChallengeType {
    MISSION,
    LEADERBOARD,
    ZENVAZA,
    REWARD_GAME,
    DALMERIX_REWARD_GAME,
}
