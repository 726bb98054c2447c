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

/**
 * Both converters are injected, so this class only chooses styles, sizes and fallbacks.
 */
class MyTeamPlayerViewStateConverter(
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val timerViewStateConverter: ScoreboardTimerViewStateConverter,
) {

    /**
     * The scoreboard is always rendered Compact without top players. When the scoreboard has no
     * data or no timer, timerViewState falls back to NoTimer rather than null; a present timer
     * uses Short durations at Compact size.
     */
    fun toTopPlayerViewState(player: MyTeamPlayer, isSelected: Boolean): TopPlayerViewState {
        return TopPlayerViewState(
            backgroundUrl = ImageSource.Url(player.backgroundUrl),
            playerFirstname = player.playerFirstname,
            playerLastname = player.playerLastname,
            isSelected = isSelected,
            playerId = player.id,
            jerseyUrl = ImageSource.Url(player.jerseyUrl),
            overlayUrl = ImageSource.Url(player.overlayUrl),
            selectionIdMapped = player.eventId,
            scoreboardViewState = scoreboardViewStateConverter.toViewState(
                scoreboard = player.scoreboard,
                style = ScoreboardStyle.Compact,
                withTopPlayers = false,
            ),
            timerViewState = player.scoreboard.data?.timer?.let { timer ->
                timerViewStateConverter.toTimerViewState(
                    timer = timer,
                    shortTimer = DurationType.Short,
                    size = TimerSize.Compact,
                )
            } ?: TimerViewState.NoTimer,
        )
    }
}
