/*
 * Immutable state for a cash-out explanation dialog, bundling its texts, a drawable id and nested
 * market and scoreboard view states.
 */
package com.jaldavex.evtavio.ui.cashout.explain

import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewState
import io.MarketViewState

/**
 * Every property has a default, so a no-argument call gives an empty state, and the generated
 * copy() lets callers change single fields.
 */
data class CashoutInfoDialogViewState(
    val titleText: String = "",
    val titleDrawable: Int = 0,
    val secondTitleText: String = "",
    val explanation: String = "",
    val stake: String = "",
    val winningsLabel: String = "",
    val winningsValue: String = "",
    val cashOutButtonText: String = "",
    val thirdTitleText: String = "",
    val secondExplanation: String = "",
    val buttonText: String = "",
    val marketViewState: MarketViewState = MarketViewState.MyBetsViewState(),
    val scoreboardViewState: MyBetsScoreboardViewState = MyBetsScoreboardViewState(),
)
