/*
 * Models one period's score cell as either a period still in play or a finished one. Each carries
 * the score text and the ScoreboardStyle that sets its look. Both variants share a text style
 * picked from that style. Each adds a color getter marked @Composable, because it reads
 * MaterialTheme.colors and so can only be read during composition.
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
import app.ui.colors.primaryTextColor
import app.ui.colors.secondaryTextColor
import period.type.ContestantResult
import period.type.ScoreboardStyle

sealed interface ScoreboardScorePeriodViewState {
    val score: String
    val scoreboardStyle: ScoreboardStyle
    val textStyle: TextStyle
        get() =
            when (scoreboardStyle) {
                // The when lists every style and has no else branch, so adding a ScoreboardStyle
                // entry stops this from compiling until the new entry is given a text style;
                // LightAlt is the only style using the 14-size body style.
                ScoreboardStyle.Light, ScoreboardStyle.Embedded, ScoreboardStyle.Full, ScoreboardStyle.Compact -> body16Regular
                ScoreboardStyle.LightAlt -> body14Regular()
            }

    /**
     * A period with no result yet, so its color depends only on the style.
     */
    data class Current(
        override val score: String,
        override val scoreboardStyle: ScoreboardStyle,
    ) : ScoreboardScorePeriodViewState {

        val color: Color
            @Composable
            get() =
                when (scoreboardStyle) {
                    ScoreboardStyle.Light, ScoreboardStyle.Embedded, ScoreboardStyle.Full, ScoreboardStyle.Compact -> MaterialTheme.colors.primaryTextColor
                    // For example, a Compact current period reads primaryTextColor, while the same
                    // period under LightAlt reads secondaryTextColor.
                    ScoreboardStyle.LightAlt -> MaterialTheme.colors.secondaryTextColor
                }
    }

    data class Ended(
        override val score: String,
        override val scoreboardStyle: ScoreboardStyle,
        val result: ContestantResult,
    ) : ScoreboardScorePeriodViewState {

        val color: Color
            @Composable
            get() {
                return when (scoreboardStyle) {
                    ScoreboardStyle.Light, ScoreboardStyle.Embedded, ScoreboardStyle.Full, ScoreboardStyle.Compact ->
                        when (result) {
                            ContestantResult.Win -> MaterialTheme.colors.highlightTextColor

                            ContestantResult.Lose, ContestantResult.Draw, ContestantResult.Unknown -> MaterialTheme.colors.dimTextColor
                        }

                    ScoreboardStyle.LightAlt ->
                        when (result) {
                            // LightAlt treats a draw like a win. A Draw therefore reads secondary
                            // here but dim under Full.
                            ContestantResult.Win, ContestantResult.Draw -> MaterialTheme.colors.secondaryTextColor
                            ContestantResult.Lose, ContestantResult.Unknown -> MaterialTheme.colors.dimTextColor
                        }
                }
            }
    }
}
