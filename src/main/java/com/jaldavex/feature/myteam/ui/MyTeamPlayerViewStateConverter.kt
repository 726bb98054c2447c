/*
 * Builds the full TopPlayerViewState for a MyTeamPlayer. It combines the player's names, id, event
 * id and three image URLs with a compact scoreboard and an optional timer. The injected
 * ScoreboardViewStateMapper renders the scoreboard. ScoreboardTimerViewStateConverter renders the
 * timer in short duration and compact size, but only when the scoreboard data carries one.
 */
package com.jaldavex.feature.myteam.ui

import com.jaldavex.feature.topplayers.ui.TopPlayerViewState
import app.match.DurationType
import app.myteam.domain.MyTeamPlayer
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper
import state.ImageSource
import style.ScoreboardStyle
import period.type.TimerSize
import scoreboard.viewstate.TimerViewState

class MyTeamPlayerViewStateConverter(
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val timerViewStateConverter: ScoreboardTimerViewStateConverter,
) {

    /**
     * isSelected is passed through unchanged, so the caller decides which player is highlighted.
     */
    fun toTopPlayerViewState(player: MyTeamPlayer, isSelected: Boolean): TopPlayerViewState {
        // The scoreboard is always converted, with isContestantOnly false. If scoreboard.data, its
        // timer, or the converter's result is null, timerViewState falls back to
        // TimerViewState.NoTimer.
        return TopPlayerViewState(
            backgroundImageState = ImageSource.Url(player.backgroundUrl),
            firstName = player.playerFirstname,
            lastName = player.playerLastname,
            isSelected = isSelected,
            playerId = player.id,
            jerseyImageState = ImageSource.Url(player.jerseyUrl),
            overlayImageState = ImageSource.Url(player.overlayUrl),
            eventId = player.eventId,
            scoreboardViewState = scoreboardViewStateConverter.toViewState(
                scoreboard = player.scoreboard,
                style = ScoreboardStyle.Compact,
                isContestantOnly = false,
            ),
            timerViewState = player.scoreboard.data?.timer?.let { timer ->
                timerViewStateConverter.toTimerViewState(
                    scoreboardTimer = timer,
                    timerType = DurationType.Short,
                    timerStyle = TimerSize.Compact,
                )
            } ?: TimerViewState.NoTimer,
        )
    }
}
