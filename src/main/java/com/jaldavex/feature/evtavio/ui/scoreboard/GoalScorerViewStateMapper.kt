/*
 * Turns a scoreboard into the goal-scorer view state. Only GlobalScore data is mapped, and any
 * other data gives a default state. map sets visibility from the scorer names and the ended
 * periods. formatScorer writes each scorer as a name followed by its goals, and formatGoal writes
 * each goal through the period formatter with an optional penalty or own-goal suffix.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import android.content.Context
import com.jaldavex.core.scoreboard.domain.Period
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.core.scoreboard.domain.ScoreboardGoalScorer
import com.jaldavex.core.scoreboard.domain.ScoreboardScorerGoal
import com.jaldavex.core.scoreboard.domain.ScoreboardType
import com.jaldavex.core.scoreboard.domain.TimerData
import javax.inject.Inject
import app.match.DurationType
import app.match.GoalType
import match.PeriodType
import app.providers2.Clock
import state.LegacyVisibilityState
import strings.R
import app.scoreboard.text.ScoreboardPeriodTypeFormatter

class GoalScorerViewStateMapper @Inject constructor(
    private val appContext: Context,
    private val periodTypeConverter: ScoreboardPeriodTypeFormatter,
    private val systemWrapper: Clock
) {
    fun map(scoreboard: Scoreboard): GoalScorerViewState {
        val data = scoreboard.data?.type
        if (data is ScoreboardType.GlobalScore) {
            // True only when at least one side has scorers and no scorer on either side is named
            // exactly "-". For example, lists ["-"] and [] give false, so both name lists stay
            // hidden.
            val displayNames = hasNoDashNames(data.opponent1GoalScorer, data.opponent2GoalScorer)
            // Extra time is found from any goal in an extraTimePeriods period, or from an ended
            // ExtraTime or ftb_halftime_extra_time period.
            val hasExtraTime = hasExtraTime(
                data.opponent1GoalScorer,
                data.opponent2GoalScorer,
                data.endedPeriod
            )
            // Visible only when a shootout period has ended. The text is that period's score as
            // "(a - b)", or empty when its score is null.
            val penalties = LegacyVisibilityState(
                hasPenaltyShootout(data.endedPeriod),
                penaltyScore(data.endedPeriod)
            )
            val opponent1GoalScorers = LegacyVisibilityState(
                displayNames,
                data.opponent1GoalScorer.map { formatScorer(it) }
            )

            val opponent2GoalScorers = LegacyVisibilityState(
                displayNames,
                data.opponent2GoalScorer.map { formatScorer(it) }
            )

            // The fourth flag is true only when names are hidden, no shootout is shown and extra
            // time was found. The last flag is true when any section is visible, which here means
            // displayNames or the shootout, since both scorer lists share one flag.
            return GoalScorerViewState(
                opponent1GoalScorers,
                opponent2GoalScorers,
                penalties,
                !displayNames && !penalties.visible && hasExtraTime,
                opponent1GoalScorers.visible || opponent2GoalScorers.visible || penalties.visible
            )
        } else {
            // Any other scoreboard type, or missing data, yields the default state.
            return GoalScorerViewState()
        }
    }

    private fun formatScorer(scorer: ScoreboardGoalScorer): String {
        // A null name makes the whole name part empty through orEmpty, leaving only the goals.
        // Otherwise inner spaces become non-breaking, so " Ana Lee " becomes "Ana", a non-breaking
        // space and "Lee", followed by the separator.
        return scorer.name?.trim()?.replace(" ", NON_BREACKING_SPACE)?.plus(
            if (scorer.name?.contains(DASH) == true) {
                NON_BREACKING_SPACE
            } else {
                SPACE
            }
        ).orEmpty().plus(
            scorer.goals.joinToString(", ") { formatGoal(it) }
        )
    }

    private fun formatGoal(goal: ScoreboardScorerGoal): String {
        // Each goal becomes a paused timer at its recorded elapsed seconds, with the current clock
        // time as its snapshot.
        val timerData = TimerData(
            snasphotTime = systemWrapper.now(),
            periodType = goal.periodType,
            periodFullTimeMin = goal.periodFullTimeInMinute,
            elapsedTimeSec = goal.elapsedSeconds.toLong(),
            isPaused = true
        )

        return periodTypeConverter.format(timerData, DurationType.Short).plus(
            when (goal.scoreTrait) {
                GoalType.PenaltyGoal -> NON_BREACKING_SPACE + appContext.getString(R.string.penalty)
                GoalType.ClassicGoal -> EMPTY
                GoalType.OwnGoal -> NON_BREACKING_SPACE + appContext.getString(R.string.own_goal)
                GoalType.None -> EMPTY
            }
        )
    }

    private fun hasExtraTime(
        opponent1GoalScorers: List<ScoreboardGoalScorer>,
        opponent2GoalScorers: List<ScoreboardGoalScorer>,
        endedPeriods: List<Period>?
    ): Boolean =
        isExtraTime(opponent1GoalScorers) || isExtraTime(opponent2GoalScorers) || (endedPeriods?.any {
            // Only these two ended-period types count here, while goals are checked against the
            // longer extraTimePeriods list.
            it.periodType == PeriodType.ExtraTime || it.periodType == PeriodType.ftb_halftime_extra_time
        } ?: false)

    private fun penaltyScore(endedPeriods: List<Period>?): String =
        endedPeriods?.firstOrNull { it.periodType == PeriodType.PenaltyShootout || it.periodType == PeriodType.ftb_penalties }
            ?.score
            ?.let {
                "(${it.contestant1} - ${it.contestant2})"
            }
            .orEmpty()

    private fun hasPenaltyShootout(endedPeriods: List<Period>?): Boolean =
        endedPeriods?.any { it.periodType == PeriodType.PenaltyShootout || it.periodType == PeriodType.ftb_penalties }
            ?: false

    private fun hasNoDashNames(
        opponent1GoalScorers: List<ScoreboardGoalScorer>,
        opponent2GoalScorers: List<ScoreboardGoalScorer>
    ): Boolean = when {
        opponent1GoalScorers.isEmpty() && opponent2GoalScorers.isEmpty() -> false
        else -> opponent1GoalScorers.none { it.name == DASH } &&
            opponent2GoalScorers.none { it.name == DASH }
    }

    /**
     * A null list counts as no extra time. Because extraTimePeriods includes ftb_penalties, a goal
     * in that period also counts.
     */
    private fun isExtraTime(list: List<ScoreboardGoalScorer>?) =
        list?.any { scorer -> scorer.goals.any { extraTimePeriods.contains(it.periodType) } } ?: false

    companion object {
        /**
         * Keeps the parts of a name and its suffixes from being split across lines.
         */
        private const val NON_BREACKING_SPACE = "\u00a0"
        private const val SPACE = " "
        private const val DASH = "-"
        private const val EMPTY = ""

        // Periods in which a goal counts as scored after regular time
        private val extraTimePeriods = listOf(
            PeriodType.ExtraTime,
            PeriodType.ExtraTime1,
            PeriodType.ExtraTime2,
            PeriodType.ExtraTime3,
            PeriodType.ExtraTime4,
            PeriodType.ExtraTimeFirstHalf,
            PeriodType.ExtraTimeHalfTime,
            PeriodType.ExtraTimeSecondHalf,
            PeriodType.ExtraTimeHockey,
            PeriodType.ftb_first_half_extra_time,
            PeriodType.ftb_halftime_extra_time,
            PeriodType.ftb_second_half_extra_time,
            PeriodType.ihk_overtime,
            PeriodType.ftb_penalties
        )
    }
}
