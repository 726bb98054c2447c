/*
 * Describes one contestant's score cell as a single total with card labels and a live flag, a
 * total split into period cells, or None when there is nothing to show. Every form shares a text
 * style driven by the style: LightAlt uses the 14-size body style and the rest use the 16-size
 * one. Single and Period pick their colors in @Composable getters that read MaterialTheme.colors.
 * The interface is not sealed, so a when over its forms needs an else branch.
 */
package scoreboard.viewstate

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.colors.body14Regular
import app.ui.colors.body16Regular
import app.ui.colors.dimTextColor
import app.ui.colors.highlightTextColor
import app.ui.colors.secondaryTextColor
import period.type.ContestantResult
import period.type.ScoreboardStyle

interface ScoreboardScoreViewState {
    val score: String
    val scoreboardStyle: ScoreboardStyle
    val textStyle: TextStyle
        get() =
            when (scoreboardStyle) {
                ScoreboardStyle.Compact, ScoreboardStyle.Full, ScoreboardStyle.Light, ScoreboardStyle.Embedded ->
                    body16Regular

                ScoreboardStyle.LightAlt -> body14Regular()
            }

    /**
     * Every field except the style has a default, so Single(scoreboardStyle = s) gives an empty
     * score, empty card labels, an Unknown result and not live.
     */
    data class Single(
        override val score: String = "",
        override val scoreboardStyle: ScoreboardStyle,
        val yellowCards: CardLabel = CardLabel.Empty,
        val redCards: CardLabel = CardLabel.Empty,
        val result: ContestantResult = ContestantResult.Unknown,
        val isLive: Boolean = false,
    ) : ScoreboardScoreViewState {

        val textColor: Color
            @Composable
            get() {
                return when (scoreboardStyle) {
                    ScoreboardStyle.LightAlt -> {
                        // Under LightAlt a live score takes the highlight color ahead of the
                        // result. For example, isLive = true with result Lose still highlights.
                        if (isLive) {
                            MaterialTheme.colors.highlightTextColor
                        } else {
                            // Once the score is not live, Unknown is grouped with Win and Draw in
                            // the secondary color, whereas ended period cells dim Unknown.
                            when (result) {
                                ContestantResult.Win, ContestantResult.Draw, ContestantResult.Unknown -> MaterialTheme.colors.secondaryTextColor
                                ContestantResult.Lose -> MaterialTheme.colors.dimTextColor
                            }
                        }
                    }

                    // Other styles highlight the score whatever the result or live state.
                    ScoreboardStyle.Light, ScoreboardStyle.Embedded, ScoreboardStyle.Full, ScoreboardStyle.Compact -> MaterialTheme.colors.highlightTextColor
                }
            }
    }

    data class Period(
        override val score: String = "",
        override val scoreboardStyle: ScoreboardStyle,
        val periodScores: List<ScoreboardScorePeriodViewState> = emptyList(),
        val result: ContestantResult = ContestantResult.Unknown,
    ) : ScoreboardScoreViewState {
        /**
         * Unlike the other color getters, this one ignores scoreboardStyle and looks only at the
         * result.
         */
        val scoreTextColor: Color
            @Composable
            get() =
                when (result) {
                    ContestantResult.Win, ContestantResult.Draw -> MaterialTheme.colors.secondaryTextColor
                    ContestantResult.Lose, ContestantResult.Unknown -> MaterialTheme.colors.dimTextColor
                }
    }

    /**
     * None supplies an empty score and the Light style, so its inherited textStyle resolves to the
     * 16-size body style.
     */
    data object None : ScoreboardScoreViewState {
        private val EMPTY_SCORE = ""
        private val DEFAULT_STYLE = ScoreboardStyle.Light

        override val score: String
            get() = EMPTY_SCORE

        override val scoreboardStyle: ScoreboardStyle
            get() = DEFAULT_STYLE
    }
}
