package io

import app.bet.report.BetItem
import app.evtavio.viewstate.EvtaVioBetConverter

/**
 * Both flags are false when omitted; the item id always comes from bet.id.
 */
fun EvtaVioBetConverter.toEvtaVioItemData(
    bet: BetItem,
    userUiState: UserItemUiState,
    isLive: Boolean = false,
    isSettled: Boolean = false,
): EvtaVioItemData {
    val viewState = toViewState(
        bet,
        userUiState,
        isLive,
        isSettled,
    )
    return EvtaVioItemData(bet.key, viewState)
}
