/*
 * Decides whether a given contestant counts as winning on a scoreboard. isWinning chooses which
 * score to judge based on the scoreboard kind. isWinningScore compares the two sides of one score
 * numerically, and isWinningBySets counts period wins across the ended periods. NoScore and Other
 * scoreboards are never winning.
 */
package app.scoreboard.text

import match.PeriodType
import com.jaldavex.core.scoreboard.domain.Period
import com.jaldavex.core.scoreboard.domain.Score
import com.jaldavex.core.scoreboard.domain.ScoreboardType
import match.outcome.MatchOutcome
import period.type.ContestantType

class WinningContestantResolver {

    /**
     * A draw returns true for both Home and Away, and a null score returns false.
     */
    private fun isWinningScore(contestantType: ContestantType, score: Score?): Boolean {
        if (score == null) return false

        // Both sides are parsed with toInt. If either is not an integer, the outcome becomes None,
        // which matches neither list, so the result is false for either contestant.
        val scoreResult = try {
            when {
                score.contestant1.toInt() > score.contestant2.toInt() -> MatchOutcome.Opponent1Win
                score.contestant1.toInt() < score.contestant2.toInt() -> MatchOutcome.Opponent2Win
                else -> MatchOutcome.Equality
            }
        } catch (exception: NumberFormatException) {
            MatchOutcome.None
        }

        return when (contestantType) {
            ContestantType.Home -> {
                scoreResult in listOf(
                    MatchOutcome.Opponent1Win, MatchOutcome.Equality
                )
            }
            ContestantType.Away -> {
                scoreResult in listOf(
                    MatchOutcome.Opponent2Win, MatchOutcome.Equality
                )
            }
        }
    }

    private fun isWinningBySets(contestantType: ContestantType, periods: List<Period>?): Boolean {
        if (periods == null) return false

        val scoreList = periods.map { it.score }
        // A drawn period counts toward both tallies, so it leaves the difference unchanged. For
        // example, periods 6-4, 3-6 and 7-5 give home 2 and away 1, so Home is winning and Away is
        // not; equal tallies give None, which is false for both.
        val homeDisputedPeriods = scoreList.filter { isWinningScore(ContestantType.Home, it) }.size
        val awayDisputedPeriods = scoreList.filter { isWinningScore(ContestantType.Away, it) }.size

        val winner = when {
            homeDisputedPeriods > awayDisputedPeriods -> MatchOutcome.Opponent1Win
            homeDisputedPeriods < awayDisputedPeriods -> MatchOutcome.Opponent2Win
            else -> MatchOutcome.None
        }

        return when (contestantType) {
            ContestantType.Home -> winner == MatchOutcome.Opponent1Win
            ContestantType.Away -> winner == MatchOutcome.Opponent2Win
        }
    }


    fun isWinning(scoreboardType: ScoreboardType, contestantType: ContestantType) = when (scoreboardType) {
        is ScoreboardType.LegsScore -> {
            isWinningScore(contestantType, scoreboardType.currentScore)
        }
        is ScoreboardType.GlobalScore -> {
            // A penalty shootout score takes precedence over the global score
            isWinningScore(
                contestantType,
                scoreboardType.penaltyScore
                    ?: scoreboardType.endedPeriod?.firstOrNull {
                        // The first ended period of either penalty type is used only when
                        // penaltyScore is null; if no period matches, the current score is judged.
                        it.periodType == PeriodType.PenaltyShootout || it.periodType == PeriodType.ftb_penalties
                    }?.score
                    ?: scoreboardType.currentScore
            )
        }
        ScoreboardType.NoScore -> { false}
        is ScoreboardType.SetsScore -> { isWinningBySets(contestantType, scoreboardType.endedPeriod) }
        is ScoreboardType.AmericanScore -> { isWinningScore(contestantType, scoreboardType.currentScore) }
        is ScoreboardType.Other -> { false }
    }
}
