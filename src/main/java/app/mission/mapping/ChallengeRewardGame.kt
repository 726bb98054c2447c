/*
 * Ties a reward game's identifier to the identifier of its challenge.
 */
package app.mission.mapping

data class ChallengeRewardGame(
    val identifier: String,
    val challengeIdentifier: String
)
