package app.mission.mapping

/**
 * Ties a reward game to its challenge through challengeIdentifier.
 */
data class ChallengeMelsaTra(
    val identifier: String,
    val challengeIdentifier: String
)
