/*
 * Groups a single bet's header and scoreboard states, each defaulting to its type's no-argument
 * constructor.
 */
package io

import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewState

data class SingleHeaderViewState(
    val headerViewState: BetHeaderViewState = BetHeaderViewState(),
    val myBetsScoreboardViewState: MyBetsScoreboardViewState = MyBetsScoreboardViewState()
)
