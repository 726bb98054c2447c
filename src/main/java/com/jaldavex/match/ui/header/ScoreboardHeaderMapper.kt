/*
 * Turns a `Scoreboard` into the match header's goal-scorer view state. `toHeaderState` first
 * derives a two-leg aggregate score. It then picks one of three layouts: a penalty shootout row
 * with per-kick colors, a scorer layout with each side's scorers around a middle score, or the
 * aggregate alone for any other scoreboard type. Scorer text is built through `buildScorersText`,
 * `buildScorerText` and `buildGoalText`, using the injected formatter, clock and string resolver.
 */
package com.jaldavex.match.ui.header

import com.jaldavex.core.scoreboard.domain.Score
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.core.scoreboard.domain.ScoreboardGoalScorer
import com.jaldavex.core.scoreboard.domain.ScoreboardScorerGoal
import com.jaldavex.core.scoreboard.domain.ScoreboardType
import com.jaldavex.core.scoreboard.domain.TimerData
import com.jaldavex.sdk.viewstate.TextColorViewState
import config.AnalyticsScreen
import match.outcome.ScoreFormatter
import app.parse.LegType
import app.scoreboard.text.ScoreboardPeriodTypeFormatter
import app.match.DurationType
import app.match.GoalType
import app.match.ScoreOutcome
import strings.MatchStrings
import app.providers2.Clock
import app.providers2.StringResolver

class ScoreboardHeaderMapper(
    private val resourceProvider: StringResolver,
    private val periodTypeConverter: ScoreboardPeriodTypeFormatter,
    private val systemWrapper: Clock
) {

  fun toHeaderState(scoreboard: Scoreboard): MatchPageHeaderGoalScorerViewState {

    val globalScores = scoreboard.data?.type
    // Example on a second leg: a first-leg 2-1 plus a current 0-3 gives 2-4. A missing current
    // score counts as 0, and `toInt` throws if a score string isn't an integer.
    val totalScoreFromDomain = scoreboard.event.firstLegScore

    // On a second leg, the event score is added up with the score of the scoreboard type
    val aggregateScore: Score? =
        if (scoreboard.event.matchType != LegType.SECOND_LEG ||
            totalScoreFromDomain == null ||
            !scoreboard.hasData()
        )
            null
        else
            Score(
                contestant1 =
                    (totalScoreFromDomain.contestant1.toInt() +
                            (globalScores?.currentScore?.contestant1?.toInt() ?: 0))
                        .toString(),
                contestant2 =
                    (totalScoreFromDomain.contestant2.toInt() +
                            (globalScores?.currentScore?.contestant2?.toInt() ?: 0))
                        .toString())

    // Any type other than `GlobalScore`, including a null one, reaches the else branch and shows
    // only the aggregate.
    return when (globalScores) {
          is ScoreboardType.GlobalScore -> {
            // The shootout layout needs a penalty score and at least one kick on each side.
            // Otherwise a penalty score is shown as the scorer layout's middle text.
            if (globalScores.penaltyScore != null &&
                globalScores.opponent1PenaltyKicks.isNotEmpty() &&
                globalScores.opponent2PenaltyKicks.isNotEmpty()) {
              // The right side's colors are reversed, so its list's last kick comes first.
              MatchPageHeaderGoalScorerViewState(
                  matchPageGoalScorerVisible = true,
                  middleText = globalScores.penaltyScore.createAggregateState(),
                  penaltyKicksVisible = true,
                  leftPenaltyKicksColors = globalScores.opponent1PenaltyKicks.map { it.penaltyColor },
                  rightPenaltyKicksColors =
                      globalScores.opponent2PenaltyKicks.map { it.penaltyColor }.reversed(),
              )
            } else {
              // The row appears when there is anything to put in it: a scorer on either side, a
              // penalty score or an aggregate.
              val mainVisible =
                  globalScores.opponent1GoalScorer.isNotEmpty() ||
                      globalScores.opponent2GoalScorer.isNotEmpty() ||
                      globalScores.penaltyScore != null ||
                      aggregateScore != null
              val color = AnalyticsScreen.defaultColor
              val leftTeamGoalText =
                  TextColorViewState(
                      visible = globalScores.opponent1GoalScorer.isNotEmpty(),
                      color = color,
                      text =
                          buildScorersText(
                              scorers = globalScores.opponent1GoalScorer,
                          ))

              val rightTeamGoalText =
                  TextColorViewState(
                      visible = globalScores.opponent2GoalScorer.isNotEmpty(),
                      color = color,
                      text =
                          buildScorersText(
                              scorers = globalScores.opponent2GoalScorer,
                          ))

              // A penalty score takes the middle slot ahead of the aggregate. With neither, the
              // middle text is hidden.
              val mainText =
                  if (globalScores.penaltyScore != null)
                      globalScores.penaltyScore.createAggregateState()
                  else aggregateScore.createScoreState(resourceProvider)

              MatchPageHeaderGoalScorerViewState(
                  matchPageGoalScorerVisible = mainVisible,
                  leftText = leftTeamGoalText,
                  rightText = rightTeamGoalText,
                  middleText = mainText,
              )
            }
          }
          else -> {
            MatchPageHeaderGoalScorerViewState(
                matchPageGoalScorerVisible = aggregateScore != null,
                middleText = aggregateScore.createScoreState(resourceProvider),
            )
          }
        }
  }

  private fun buildScorersText(
      scorers: List<ScoreboardGoalScorer>,
  ): String {
    // Scorers are joined with a comma and space, the same separator used between one scorer's goal
    // times.
    return scorers.joinToString(", ") { scorer -> this.buildScorerText(scorer) }
  }

  private fun buildScorerText(scorer: ScoreboardGoalScorer): String {
    // Spaces inside the name become non-breaking, so wrapping cannot split the name at its spaces.
    // A name containing a hyphen also gets a non-breaking space before its times; "Jean Pierre"
    // gets a normal one. A null name yields only the goal times.
    val space = if (scorer.name?.contains("-") == true) "\u00a0" else " "
    return "${scorer.name?.trim()?.replace(" ", "\u00a0")?.let { it + space }.orEmpty()}${scorer.goals.joinToString(", ") { buildGoalText(it) }}"
  }

  private fun buildGoalText(goal: ScoreboardScorerGoal): String {
    // Each goal becomes a paused `TimerData` stamped with the clock's current time and the goal's
    // elapsed seconds, formatted in the short duration style.
    val scoreTime =
        periodTypeConverter.format(
            TimerData(
                snasphotTime = systemWrapper.now(),
                periodType = goal.periodType,
                periodFullTimeMin = goal.periodFullTimeInMinute,
                elapsedTimeSec = goal.elapsedSeconds.toLong(),
                isPaused = true,
            ),
            DurationType.Short)
    // Own goals and penalty goals append their localized label after a non-breaking space.
    // `ClassicGoal` and `None` add nothing.
    return scoreTime +
        when (goal.scoreTrait) {
          GoalType.OwnGoal -> "\u00a0" + resourceProvider.getString(MatchStrings.ownGoal)
          GoalType.PenaltyGoal -> "\u00a0" + resourceProvider.getString(MatchStrings.penaltyGoal)
          GoalType.ClassicGoal,
          GoalType.None -> ""
        }
  }

  /**
   * A null score yields a hidden state with no text. Otherwise the score goes through the
   * localized score format string.
   */
  private fun Score?.createScoreState(
      formatter: StringResolver,
  ): TextColorViewState =
      this?.let {
        TextColorViewState(
            visible = true,
            color = AnalyticsScreen.defaultColor,
            text = ScoreFormatter.format(it, formatter.getString(MatchStrings.scoreFormat)))
      } ?: TextColorViewState(visible = false, color = AnalyticsScreen.defaultColor)

  /**
   * Renders, for example, 4 and 3 as "(4 - 3)" with a fixed pattern rather than a localized one. A
   * null score gives a hidden state.
   */
  private fun Score?.createAggregateState(): TextColorViewState =
      this?.let {
        TextColorViewState(
            visible = true,
            color = AnalyticsScreen.defaultColor,
            text = String.format("(%s - %s)", it.contestant1, it.contestant2))
      } ?: TextColorViewState(visible = false, color = AnalyticsScreen.defaultColor)

  /**
   * Maps each kick outcome to its header color. As a member extension, it is callable only where a
   * `ScoreboardHeaderMapper` is in scope.
   */
  val ScoreOutcome.penaltyColor: Int
    get() =
        when (this) {
          ScoreOutcome.NONE -> AnalyticsScreen.penaltyNoneColor
          ScoreOutcome.MISSED -> AnalyticsScreen.penaltyMissedColor
          ScoreOutcome.SCORED -> AnalyticsScreen.penaltyScoredColor
        }
}
