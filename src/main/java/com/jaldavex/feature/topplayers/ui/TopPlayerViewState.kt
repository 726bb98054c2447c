/*
 * Holds the data one top-player card needs to render: ids, rank label, names, three images,
 * scoreboard, timer, odds and state flags. Every field has a default, so an empty card can be
 * built with no arguments.
 */
package com.jaldavex.feature.topplayers.ui

import com.jaldavex.tactics.odds.BettingOddsViewState
import state.ImageSource
import state.LegacyVisibilityState
import scoreboard.viewstate.ScoreboardViewState
import scoreboard.viewstate.TimerViewState

/**
 * The position and odds wrappers start hidden with empty data until a mapper fills them in.
 */
data class TopPlayerViewState(
    val playerId: Long = 0, // Player identifier
    val selectionId: Long = 0, //Selection Identifier
    val eventId: Long = 0, //Event identifier
    val positionViewState: LegacyVisibilityState<String> = LegacyVisibilityState(false, ""),
    val firstName: String = "",
    val lastName: String = "",
    val isSelected: Boolean = false,
    val backgroundImageState: ImageSource = ImageSource.Empty,
    val jerseyImageState: ImageSource = ImageSource.Empty,
    val overlayImageState: ImageSource = ImageSource.Empty,
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.NoneState,
    val timerViewState: TimerViewState = TimerViewState.NoTimer,
    val oddsViewState: LegacyVisibilityState<BettingOddsViewState> = LegacyVisibilityState(false, BettingOddsViewState()),
    val isSuspended: Boolean = false,
    val withLightning: Boolean = false,
)
