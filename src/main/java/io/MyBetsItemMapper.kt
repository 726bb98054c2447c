/*
 * Builds a bet's list item: the converter renders the view state from the bet and user state, and
 * the bet's key becomes the item's id.
 */
package io

import app.bet.report.BetItem
import app.evtavio.viewstate.MyBetsBetConverter

fun MyBetsBetConverter.toMyBetsItemData(
    bet: BetItem,
    userUiState: UserItemUiState,
    isLive: Boolean = false,
    isSettled: Boolean = false,
): MyBetsItemData {
    val viewState = toViewState(
        bet,
        userUiState,
        isLive,
        isSettled,
    )
    return MyBetsItemData(bet.key, viewState)
}
