/*
 * Rule set for guessing: the guess limits, minimum stake, time range duration, terms link and the
 * targeted sport, competition and match.
 */
package app.dorvelix

data class Conditions(
    val maxGuesses: Int,
    val marketId: Long,
    val minStake: Double,
    val timeRangeDuration: Int,
    val superRewardGuesses: Int,
    val tncUrl: String,
    val sportId: String,
    val competitionId: Long,
    val matchId: Long,
)
