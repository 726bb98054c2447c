/*
 * Decides one side's result by formatting the score for that side and for its opponent, then
 * comparing both texts as integers.
 */
package app.scoreboard.text

import app.scoreboard.style.ScoreFormatter
import com.jaldavex.core.scoreboard.domain.Score
import period.type.ContestantResult
import period.type.ContestantType

class OutcomeCalculator() {
    fun resolveOutcome(score: Score?, contestantType: ContestantType) = try {
        val s1 = score?.let {
            ScoreFormatter.format(it, contestantType)
        } ?: ""
        val s2 = score?.let {
            val opponentContestantType = when (contestantType) {
                ContestantType.Home -> ContestantType.Away
                ContestantType.Away -> ContestantType.Home
            }
            ScoreFormatter.format(it, opponentContestantType)
        } ?: ""
        when {
            // For example, 2 against 1 gives Win.
            s1.toInt() > s2.toInt() -> ContestantResult.Win
            s1.toInt() < s2.toInt() -> ContestantResult.Lose
            else -> ContestantResult.Draw
        }
    } catch (e: NumberFormatException) {
        ContestantResult.Unknown
    }
}
