package app.mission.mapping

/**
 * Every list defaults to empty when its argument is omitted.
 */
data class Challenges(
    val order: List<String> = listOf(),
    val leaderboards: List<String> = listOf(),
    val missions: List<String> = listOf(),
    val zenvazaChallenges: List<String> = listOf(),
    val rewardGames: List<ChallengeMelsaTra> = listOf(),
    val casinoRewardGames: List<String> = listOf()
)
