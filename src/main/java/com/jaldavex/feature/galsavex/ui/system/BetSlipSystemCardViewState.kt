/*
 * Everything one system bet card shows: an id used for deletion and as the list key, an optional
 * icon resource, texts, odds, a message banner and a live flag.
 */
package com.jaldavex.feature.galsavex.ui.system

import app.cardmessage.CardMessageViewState
import com.jaldavex.feature.galsavex.ui.BetSlipOddsViewState

data class BetSlipSystemCardViewState(
    val id: String,
    val icon: Int?,
    val eventName: String,
    val selectionName: String,
    val marketName: String,
    val oddsViewState: BetSlipOddsViewState,
    val cardMessageViewState: CardMessageViewState,
    val displayLiveIcon: Boolean,
)
