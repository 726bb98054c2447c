/*
 * Pairs a formatted event date with a scoreboard; the defaults are empty text and NoneState.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import scoreboard.viewstate.ScoreboardViewState

data class MyBetsStepScoreboardViewState(
    val eventDate: String = "",
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.NoneState
)
