/*
 * Models the states a scoreboard can be drawn in as a closed hierarchy: live, pre-live and ended
 * phases, plus an empty state. A renderer can therefore use an exhaustive when over it. Each phase
 * offers layout variants that bundle child view states for contestants, logos, scores and dates.
 * Some variants derive colors or text styles from a ScoreboardStyle, which they either hold
 * directly or read from a child state. Every style branch is an exhaustive when, so adding a
 * ScoreboardStyle value makes each getter fail to compile until it is handled.
 */
package scoreboard.viewstate

import period.type.ScoreboardStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.ExtendedSpacing
import app.ui.colors.backgroundDefaultRaised
import app.ui.colors.backgroundInversePressed
import app.ui.colors.body14Medium
import app.ui.colors.body16Regular
import app.ui.colors.textDefault
import app.ui.colors.textEnded
import app.ui.colors.textVariant

sealed interface ScoreboardViewState {

	sealed interface Live : ScoreboardViewState {
		data class NoContestant(
			val eventName: String,
			val scoreboardStyle: ScoreboardStyle,
		) : Live {
			/**
			 * Composable and read-only because it reads MaterialTheme colors, so it can only be
			 * read during composition. LightAlt gets the default text color, and the other four
			 * styles get the inverse-pressed background color.
			 */
			val textColor
				@Composable
				@ReadOnlyComposable
				get() =
					when (scoreboardStyle) {
						ScoreboardStyle.LightAlt -> MaterialTheme.colors.textDefault()
						ScoreboardStyle.Compact,
						ScoreboardStyle.Full,
						ScoreboardStyle.Light,
						ScoreboardStyle.Embedded,
						-> MaterialTheme.colors.backgroundInversePressed()
					}

			/**
			 * This getter is not composable, unlike the color getters. LightAlt gets body14Medium
			 * and every other style gets body16Regular.
			 */
			val textStyle
				get() =
					when (scoreboardStyle) {
						ScoreboardStyle.LightAlt -> body14Medium()
						ScoreboardStyle.Compact,
						ScoreboardStyle.Full,
						ScoreboardStyle.Light,
						ScoreboardStyle.Embedded,
						-> body16Regular
					}
		}

		/**
		 * Each side has one Single score. shouldAnimateGoalScorer exists only on this live
		 * horizontal layout.
		 */
		data class Horizontal(
			val homeContestantViewState: ScoreboardContestantViewState.Live,
			val awayContestantViewState: ScoreboardContestantViewState.Live,
			val homeScoreViewState: ScoreboardScoreViewState.Single,
			val awayScoreViewState: ScoreboardScoreViewState.Single,
			val scoreAndConstestantSpace: ExtendedSpacing,
			val showScore: Boolean,
			val shouldAnimateGoalScorer: Boolean,
		) : Live

		/**
		 * Holds just logos and scores, with no contestant view states and no showScore flag.
		 */
		data class Compact(
			val homeContestantLogoViewState: LogoViewState,
			val awayContestantLogoViewState: LogoViewState,
			val homeScoreViewState: ScoreboardScoreViewState.Single,
			val awayScoreViewState: ScoreboardScoreViewState.Single,
		) : Live

		/**
		 * Scores are Period states, and periodNames supplies the labels shown alongside them.
		 */
		data class Vertical(
			val homeContestantViewState: ScoreboardContestantViewState.Live,
			val awayContestantViewState: ScoreboardContestantViewState.Live,
			val homeScoreViewState: ScoreboardScoreViewState.Period,
			val awayScoreViewState: ScoreboardScoreViewState.Period,
			val periodNames: List<String>,
			val showScore: Boolean,
		) : Live
	}

	sealed interface PreLive : ScoreboardViewState {
		/**
		 * Every pre-live variant carries this, and NoContestant reads its style from here instead
		 * of holding its own.
		 */
		val dateViewState: ScoreboardDateViewState

		data class NoContestant(
			val eventName: String,
			override val dateViewState: ScoreboardDateViewState,
		) : PreLive {
			/**
			 * Embedded uses the inverse-pressed background color, and all other styles use the
			 * variant text color.
			 */
			val dateTextColor
				@Composable
				@ReadOnlyComposable
				get() =
					when (dateViewState.scoreboardStyle) {
						ScoreboardStyle.LightAlt,
						ScoreboardStyle.Full,
						ScoreboardStyle.Light,
						ScoreboardStyle.Compact,
						-> MaterialTheme.colors.textVariant()
						ScoreboardStyle.Embedded -> MaterialTheme.colors.backgroundInversePressed()
					}

			/**
			 * Follows the same split as dateTextColor, but non-Embedded styles get the default
			 * text color. For example, under Full the date is variant-colored and the event name
			 * default-colored.
			 */
			val eventTextColor
				@Composable
				@ReadOnlyComposable
				get() =
					when (dateViewState.scoreboardStyle) {
						ScoreboardStyle.LightAlt,
						ScoreboardStyle.Full,
						ScoreboardStyle.Light,
						ScoreboardStyle.Compact,
						-> MaterialTheme.colors.textDefault()
						ScoreboardStyle.Embedded -> MaterialTheme.colors.backgroundInversePressed()
					}

			val textStyle
				get() =
					when (dateViewState.scoreboardStyle) {
						ScoreboardStyle.LightAlt -> body14Medium()
						ScoreboardStyle.Compact,
						ScoreboardStyle.Full,
						ScoreboardStyle.Light,
						ScoreboardStyle.Embedded,
						-> body16Regular
					}
		}

		data class Horizontal(
			val homeContestantViewState: ScoreboardContestantViewState.PreLive,
			val awayContestantViewState: ScoreboardContestantViewState.PreLive,
			override val dateViewState: ScoreboardDateViewState,
		) : PreLive

		data class Compact(
			val homeContestantLogoViewState: LogoViewState,
			val awayContestantLogoViewState: LogoViewState,
			override val dateViewState: ScoreboardDateViewState,
		) : PreLive
	}

	sealed interface Ended : ScoreboardViewState {
		data class NoContestant(
			val eventName: String,
			val scoreboardStyle: ScoreboardStyle,
		) : Ended {
			/**
			 * LightAlt keeps the default text color, and every other style switches to the ended
			 * text color.
			 */
			val textColor
				@Composable
				@ReadOnlyComposable
				get() =
					when (scoreboardStyle) {
						ScoreboardStyle.LightAlt,
						-> MaterialTheme.colors.textDefault()
						ScoreboardStyle.Full,
						ScoreboardStyle.Light,
						ScoreboardStyle.Compact,
						ScoreboardStyle.Embedded,
						-> MaterialTheme.colors.textEnded()
					}
		}

		data class Horizontal(
			val homeContestantViewState: ScoreboardContestantViewState.Ended,
			val awayContestantViewState: ScoreboardContestantViewState.Ended,
			val homeScoreViewState: ScoreboardScoreViewState.Single,
			val awayScoreViewState: ScoreboardScoreViewState.Single,
			val winnerScoreViewState: ScoreboardScoreViewState.Single,
			val scoreAndContestantSpace: ExtendedSpacing,
			val showScore: Boolean,
		) : Ended {
			/**
			 * The style comes from winnerScoreViewState, so the winner's score state alone decides
			 * the background. LightAlt gets the raised default background, and the rest get the
			 * theme's plain background.
			 */
			val scoreBgColor
				@Composable
				@ReadOnlyComposable
				get() =
					when (winnerScoreViewState.scoreboardStyle) {
						ScoreboardStyle.LightAlt -> MaterialTheme.colors.backgroundDefaultRaised()
						ScoreboardStyle.Full,
						ScoreboardStyle.Light,
						ScoreboardStyle.Compact,
						ScoreboardStyle.Embedded,
						-> MaterialTheme.colors.background
					}
		}

		data class Vertical(
			val homeContestantViewState: ScoreboardContestantViewState.Ended,
			val awayContestantViewState: ScoreboardContestantViewState.Ended,
			val homeScoreViewState: ScoreboardScoreViewState.Period,
			val awayScoreViewState: ScoreboardScoreViewState.Period,
			val periodNames: List<String>,
			val showScore: Boolean,
		) : Ended
	}

	/**
	 * toString returns "None" in place of the name a data object would print by default.
	 */
	data object NoneState : ScoreboardViewState {
		override fun toString(): String = "None"
	}
}
