/*
 * Groups the lists for one challenges view: the order of challenge types, several separate mission
 * lists, and sports and casino reward games.
 */
package app.mission.mapping

import com.jaldavex.mission.model.Mission

data class Challenges(
    val order: List<ChallengeType> = listOf(),
    val leaderboards: List<Mission> = listOf(),
    val missions: List<Mission> = listOf(),
    val zenvazaChallenges: List<Mission> = listOf(),
    val rewardGames: List<ChallengeRewardGame> = listOf(),
    val casinoRewardGames: List<ChallengeRewardGame> = listOf()
)
