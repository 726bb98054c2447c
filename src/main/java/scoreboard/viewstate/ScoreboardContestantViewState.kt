/*
 * Describes how one contestant row looks on a scoreboard in each match phase: live, before start
 * and ended. Every phase carries the same name, type, layout, logo and scoreboard style. Each
 * phase takes its text style from the shared helper, so all phases use the same font for a given
 * style. Colors vary by phase and come from the Material theme, so they can be read only inside a
 * composable.
 */
package scoreboard.viewstate

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.colors.accentTextColor
import app.ui.colors.body14Medium
import app.ui.colors.body16Regular
import app.ui.colors.primaryTextColor
import app.ui.colors.secondaryTextColor
import period.type.ContestantLayout
import period.type.ContestantType
import period.type.ScoreboardStyle

sealed interface ScoreboardContestantViewState {
    val name: String
    val type: ContestantType
    val style: ContestantLayout
    val logoViewState: LogoViewState
    val scoreboardStyle: ScoreboardStyle
    val textStyle: TextStyle

    data class Live(
        override val name: String,
        override val type: ContestantType,
        override val style: ContestantLayout,
        override val logoViewState: LogoViewState,
        override val scoreboardStyle: ScoreboardStyle,
        val displayBall: Boolean
    ) : ScoreboardContestantViewState {
        /**
         * This is recomputed on each read from scoreboardStyle, so it always matches the current
         * style.
         */
        override val textStyle: TextStyle
            get() = ScoreboardStateHelper.resolveTextStyle(this)

        /**
         * While live, only LightAlt uses the primary text color, and every other style uses the
         * accent color.
         */
        val color: Color
            @Composable
            get() {
                // The when covers every ScoreboardStyle with no else branch, so a new style needs
                // a case here, in the other phases and in the helper.
                return when (scoreboardStyle) {
                    ScoreboardStyle.Light -> MaterialTheme.colors.accentTextColor
                    ScoreboardStyle.LightAlt -> MaterialTheme.colors.primaryTextColor
                    ScoreboardStyle.Full -> MaterialTheme.colors.accentTextColor
                    ScoreboardStyle.Embedded -> MaterialTheme.colors.accentTextColor
                    ScoreboardStyle.Compact -> MaterialTheme.colors.accentTextColor
                }
            }
    }

    data class PreLive(
        override val name: String,
        override val type: ContestantType,
        override val style: ContestantLayout,
        override val logoViewState: LogoViewState,
        override val scoreboardStyle: ScoreboardStyle
    ) : ScoreboardContestantViewState {
        override val textStyle: TextStyle
            get() = ScoreboardStateHelper.resolveTextStyle(this)

        val color: Color
            @Composable
            get() {
                // Before the start the colors flip: Embedded takes the accent color, and every
                // other style takes the primary color.
                return when (scoreboardStyle) {
                    ScoreboardStyle.Light -> MaterialTheme.colors.primaryTextColor
                    ScoreboardStyle.Full -> MaterialTheme.colors.primaryTextColor
                    ScoreboardStyle.Compact -> MaterialTheme.colors.primaryTextColor
                    ScoreboardStyle.LightAlt -> MaterialTheme.colors.primaryTextColor
                    ScoreboardStyle.Embedded -> MaterialTheme.colors.accentTextColor
                }
            }
    }

    /**
     * winner defaults to false, so a caller that omits it gets the non-winner color under
     * LightAlt.
     */
    data class Ended(
        override val name: String,
        override val type: ContestantType,
        override val style: ContestantLayout,
        override val logoViewState: LogoViewState,
        override val scoreboardStyle: ScoreboardStyle,
        val winner: Boolean = false
        ) : ScoreboardContestantViewState {
        override val textStyle: TextStyle
            get() = ScoreboardStateHelper.resolveTextStyle(this)

        val color: Color
            @Composable
            get() {
                return when (scoreboardStyle) {
                    ScoreboardStyle.Light -> MaterialTheme.colors.accentTextColor
                    // Under LightAlt, the winner gets the primary color and the other side the
                    // secondary color. For example, winner = false gives secondaryTextColor.
                    ScoreboardStyle.LightAlt -> if (winner) MaterialTheme.colors.primaryTextColor else MaterialTheme.colors.secondaryTextColor
                    ScoreboardStyle.Full -> MaterialTheme.colors.accentTextColor
                    ScoreboardStyle.Embedded -> MaterialTheme.colors.accentTextColor
                    ScoreboardStyle.Compact -> MaterialTheme.colors.accentTextColor
                }
            }
    }

    object ScoreboardStateHelper {
        /**
         * Only LightAlt uses body14Medium, which is called as a function. Every other style uses
         * the body16Regular value, so Compact, for example, gives body16Regular.
         */
        fun resolveTextStyle(viewState: ScoreboardContestantViewState): TextStyle {
            return when (viewState.scoreboardStyle) {
                ScoreboardStyle.Light -> body16Regular
                ScoreboardStyle.LightAlt -> body14Medium()
                ScoreboardStyle.Full -> body16Regular
                ScoreboardStyle.Compact -> body16Regular
                ScoreboardStyle.Embedded -> body16Regular
            }
        }
    }
}
