/*
 * Turns a scoreboard's period scores into one view state per period, seen from the given
 * contestant's side. mapPeriods lists ended periods first, then the current one, and uses the
 * overall score when neither exists. toScoreViewState formats each score and, for ended periods
 * only, compares it with the opponent's score through compareScores.
 */
package app.scoreboard.text

import app.errors2.reportThrowable
import app.scoreboard.style.ScoreFormatter
import com.jaldavex.core.scoreboard.domain.Score
import com.jaldavex.core.scoreboard.domain.ScoreboardType
import period.type.ContestantResult
import period.type.ContestantType
import period.type.ScoreboardStyle
import scoreboard.viewstate.ScoreboardScorePeriodViewState

class PeriodScoresMapper {

    private fun toScoreViewState(
        score: Score,
        contestantType: ContestantType,
        scoreboardStyle: ScoreboardStyle,
        isCurrentPeriod: Boolean,
    ): ScoreboardScorePeriodViewState {
        val formattedScore = ScoreFormatter.format(score, contestantType)
        // A current period carries only its formatted text; no result is worked out for a period
        // still in play.
        return if (isCurrentPeriod) {
            ScoreboardScorePeriodViewState.Current(
                formattedScore,
                scoreboardStyle,
            )
        } else {
            val opponentContestantType = when (contestantType) {
                ContestantType.Home -> ContestantType.Away
                ContestantType.Away -> ContestantType.Home
            }
            val opponentFormattedScore = ScoreFormatter.format(score, opponentContestantType)
            ScoreboardScorePeriodViewState.Ended(
                formattedScore,
                scoreboardStyle,
                compareScores(formattedScore, opponentFormattedScore),
            )
        }
    }

    /**
     * Both texts must parse as Int. An empty or non-numeric formatted score is reported and yields
     * Unknown, so mapping goes on without failing. For example, "2" against "2" gives Draw.
     */
    private fun compareScores(s1: String, s2: String) = try {
        when {
            s1.toInt() > s2.toInt() -> ContestantResult.Win
            s1.toInt() < s2.toInt() -> ContestantResult.Lose
            else -> ContestantResult.Draw
        }
    } catch (e: NumberFormatException) {
        e.reportThrowable()
        ContestantResult.Unknown
    }

    fun mapPeriods(
        scoreboardType: ScoreboardType,
        scoreboardStyle: ScoreboardStyle,
        contestantType: ContestantType,
    ): List<ScoreboardScorePeriodViewState> {
        // A null endedPeriod list counts as empty, so the output order is ended periods, then the
        // current one.
        val endedPeriods = scoreboardType.endedPeriod?.map { toScoreViewState(it.score, contestantType, scoreboardStyle, false) }
            ?: emptyList()
        val currentPeriod = scoreboardType.currentPeriod?.let { toScoreViewState(it.score, contestantType, scoreboardStyle, true) }
        // Without any period scores, fall back to the overall score
        return (endedPeriods + listOfNotNull(currentPeriod)).ifEmpty {
            listOfNotNull(scoreboardType.currentScore?.let {
                toScoreViewState(it, contestantType, scoreboardStyle, true)
            })
        }
    }
}
