/*
 * Turns a domain Scoreboard into the view state for the My Bets scoreboard cards. Each part goes
 * to its own mapper or formatter, and a hidden or empty value fills in wherever the domain data is
 * missing.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import app.match.DurationType
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper
import app.ui.format.RelativeDateFormatter
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.sdk.viewstate.TextViewState
import style.ScoreboardStyle
import period.type.TimerSize
import scoreboard.viewstate.TimerViewState

/**
 * Stateless apart from the four injected converters, so one instance can map any number of
 * scoreboards.
 */
class MyBetsScoreboardViewStateFactory(
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val eventDateFormatter: RelativeDateFormatter,
    private val scoreboardGoalScorersConverter: GoalScorerViewStateMapper,
    private val scoreboardTimerConverter: ScoreboardTimerViewStateConverter
) {

    /**
     * Always maps with the LightAlt style and full contestant data. shareScreen is copied
     * unchanged into isShareScreen.
     */
    fun toViewState(scoreboard: Scoreboard, shareScreen: Boolean): MyBetsScoreboardViewState {
        return MyBetsScoreboardViewState(
            scoreboardViewState = scoreboardViewStateConverter
                .toViewState(
                    scoreboard = scoreboard,
                    style = ScoreboardStyle.LightAlt,
                    isContestantOnly = false
                ),
            scoreboardTimerViewState = scoreboard.data?.timer?.let {
                // Runs only when the scoreboard has data and that data has a timer; otherwise the
                // state falls back to NoTimer. The timer is always Short and Compact.
                scoreboardTimerConverter.toTimerViewState(
                    scoreboardTimer = it,
                    timerType = DurationType.Short,
                    timerStyle = TimerSize.Compact
                )
            } ?: TimerViewState.NoTimer,
            eventDate = scoreboard.event.date?.let {
                // A present event date becomes a visible text holding the relative date. A null
                // date gives a hidden text with no value.
                TextViewState(
                    visible = true,
                    eventDateFormatter.formatRelativeDate(
                        date = it
                    )
                )
            } ?: TextViewState(visible = false),
            goalScorerViewState = scoreboardGoalScorersConverter.map(scoreboard),
            isShareScreen = shareScreen
        )
    }
}
