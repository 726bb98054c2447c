/*
 * Builds the score view state for one contestant of a scoreboard. toViewState picks a layout from
 * the scoreboard kind and the style: a Period state with per-period scores, a Single state with
 * the overall score and card labels, or None when there is no score. Both builders format the
 * current score with ScoreFormatter and ask OutcomeCalculator for the result from that same
 * current score.
 */
package app.scoreboard.text

import com.jaldavex.core.scoreboard.domain.ScoreboardType
import period.type.CardType
import period.type.ContestantType
import period.type.ScoreboardStyle2
import scoreboard.viewstate.CardLabel
import scoreboard.viewstate.ScoreboardScoreViewState
import scoreformat.ScoreFormatter

class ScoreboardViewStateConverter2(
    private val contestantCardViewStateConverter: ContestantCardMapper,
    private val scorePeriodViewStateConverter: PeriodScoresMapper,
    private val scoreboardScoreResultConverter: OutcomeCalculator,
) {

    private fun buildLightViewState(
        scoreboardType: ScoreboardType,
        style: ScoreboardStyle2,
        contestantType: ContestantType,
    ) = ScoreboardScoreViewState.Period(
        score = scoreboardType.currentScore?.let { ScoreFormatter.format(it, contestantType) } ?: "-",
        scoreboardStyle = style,
        periodScores = scorePeriodViewStateConverter.mapPeriods(
            scoreboardType, style, contestantType
        ),
        result = scoreboardScoreResultConverter.resolveOutcome(
            scoreboardType.currentScore, contestantType
        ),
    )

    /**
     * isLive reaches only this single layout; the period layout is built without it.
     */
    private fun buildCompactViewState(
        scoreboardType: ScoreboardType,
        style: ScoreboardStyle2,
        contestantType: ContestantType,
        isLive: Boolean,
    ) = ScoreboardScoreViewState.Single(
        score = scoreboardType.currentScore?.let { ScoreFormatter.format(it, contestantType) }.orEmpty(),
        scoreboardStyle = style,
        yellowCards = when (style) {
            ScoreboardStyle2.Light, ScoreboardStyle2.Full, ScoreboardStyle2.Embedded -> contestantCardViewStateConverter.cardLabel(
                scoreboardType, contestantType, CardType.Yellow
            )
            ScoreboardStyle2.LightAlt, ScoreboardStyle2.Compact -> CardLabel.Empty
        },
        redCards = when (style) {
            ScoreboardStyle2.Light, ScoreboardStyle2.Full, ScoreboardStyle2.Embedded -> contestantCardViewStateConverter.cardLabel(
                scoreboardType, contestantType, CardType.Red
            )
            ScoreboardStyle2.LightAlt, ScoreboardStyle2.Compact -> CardLabel.Empty
        },
        result = scoreboardScoreResultConverter.resolveOutcome(
            scoreboardType.currentScore, contestantType
        ),
        isLive = isLive,
    )

    fun toViewState(
        scoreboardType: ScoreboardType,
        style: ScoreboardStyle2,
        contestantType: ContestantType,
        isLive: Boolean,
    ): ScoreboardScoreViewState {
        // Global and Other scores always use the single layout; legs and sets scores use the
        // period layout in every style except Compact; American scores use it only in Full. For
        // example, a SetsScore with style Compact yields Single, and with LightAlt yields Period.
        return when (scoreboardType) {
            is ScoreboardType.GlobalScore, is ScoreboardType.Other -> buildCompactViewState(
                scoreboardType, style, contestantType, isLive
            )
            is ScoreboardType.LegsScore, is ScoreboardType.SetsScore -> {
                when (style) {
                    ScoreboardStyle2.Light, ScoreboardStyle2.Full, ScoreboardStyle2.LightAlt, ScoreboardStyle2.Embedded -> buildLightViewState(
                        scoreboardType, style, contestantType
                    )

                    ScoreboardStyle2.Compact -> buildCompactViewState(
                        scoreboardType, style, contestantType, isLive
                    )
                }
            }
            is ScoreboardType.AmericanScore -> {
                when (style) {
                    ScoreboardStyle2.Light, ScoreboardStyle2.LightAlt, ScoreboardStyle2.Embedded, ScoreboardStyle2.Compact -> buildCompactViewState(
                        scoreboardType, style, contestantType, isLive
                    )
                    ScoreboardStyle2.Full -> buildLightViewState(
                        scoreboardType, style, contestantType
                    )
                }
            }
            // NoScore returns None without calling any mapper.
            ScoreboardType.NoScore -> ScoreboardScoreViewState.None
        }
    }
}
