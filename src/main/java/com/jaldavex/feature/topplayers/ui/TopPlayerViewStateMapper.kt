/*
 * Turns one TopPlayer record, plus its list position and UI flags, into a TopPlayerViewState.
 * Scoreboard, timer and odds formatting are handed to three injected converters. The mapper keeps
 * no state beyond those converters, so toViewState can be called for each list item in any order.
 */
package com.jaldavex.feature.topplayers.ui

import com.jaldavex.tactics.odds.OddsAlignment
import app.match.DurationType
import app.odds.OddsViewStateConverter
import period.type.ScoreboardStyle2
import period.type.TimerSize
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper
import state.ImageSource
import state.LegacyVisibilityState
import app.sport.topplayer.TopPlayer
import scoreboard.viewstate.TimerViewState

class TopPlayerViewStateMapper(
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val timerViewStateConverter: ScoreboardTimerViewStateConverter,
    private val bettingOddsViewStateConverter: OddsViewStateConverter,
) {
    /**
     * position is zero-based, so position 2 yields the label "#3", and only position 0 sets
     * withLightning. overrideOdds is passed on as the previous odds. enabled is inverted into the
     * odds' disabled flag, and isHighlighted becomes the odds' selected flag.
     */
    fun toViewState(
        topPlayer: TopPlayer,
        overrideOdds: Double?,
        position: Int,
        enabled: Boolean,
        isHighlighted: Boolean,
    ): TopPlayerViewState {
        // This is computed once so that the odds view and the card's own isSuspended flag always
        // agree. A status of 2 or 4 counts as suspended.
        val isSuspended = topPlayer.status in specialPositions
        // The position and odds wrappers are always made visible here, replacing their hidden
        // defaults.
        return TopPlayerViewState(
            selectionId = topPlayer.selectionId,
            eventId = topPlayer.eventId,
            positionViewState = LegacyVisibilityState(
                visible = true,
                data = "#${position + 1}",
            ),
            firstName = topPlayer.playerFirstname,
            lastName = topPlayer.playerLastname,
            backgroundImageState = ImageSource.Url(topPlayer.backgroundUrl),
            jerseyImageState = ImageSource.Url(topPlayer.jerseyUrl),
            overlayImageState = ImageSource.Url(topPlayer.overlayUrl),
            scoreboardViewState = scoreboardViewStateConverter.toViewState(
                scoreboard = topPlayer.scoreboard,
                style = ScoreboardStyle2.Compact,
                isContestantOnly = false,
            ),
            timerViewState = topPlayer.scoreboard.data?.timer?.let {
                // This runs only when the scoreboard has data and that data has a timer. If either
                // is null, the card falls back to NoTimer.
                timerViewStateConverter.toTimerViewState(
                    it,
                    DurationType.Short,
                    timerStyle = TimerSize.Compact,
                )
            } ?: TimerViewState.NoTimer,
            oddsViewState = LegacyVisibilityState(
                visible = true,
                data = bettingOddsViewStateConverter.toViewState(
                    odds = topPlayer.odds,
                    previousOdds = overrideOdds,
                    name = topPlayer.marketName,
                    disabled = !enabled,
                    suspended = isSuspended,
                    position = OddsAlignment.CENTER,
                    selected = isHighlighted,
                ),
            ),
            isSuspended = isSuspended,
            withLightning = position == 0,
        )
    }

    private companion object {
        // Player statuses for which the odds are shown as suspended
        private val specialPositions = listOf(2, 4)
    }
}
