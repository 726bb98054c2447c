/*
 * A selection on the match counts only in EDIT_BET mode; BET mode always returns false.
 */
package com.jaldavex.offer.core.ui.extensions

import betmode.BetMode
import app.betting.Selection2

fun BetMode.hasSelectionForMatch(
    matchId: String,
    selections: List<Selection2>,
) =
    when (this) {
        BetMode.BET -> false
        BetMode.EDIT_BET -> selections.any { it.event.id == matchId }
    }
