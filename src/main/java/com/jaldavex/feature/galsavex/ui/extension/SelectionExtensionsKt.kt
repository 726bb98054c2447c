package com.jaldavex.feature.galsavex.ui.extension

import app.betting.BetSlip
import app.betting.MoneyFactory
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.sdk.extension.replaceFirstOrAppend

/**
 * Returns a copy of this slip where the selection matching [selection] takes its odds,
 * or this slip unchanged when no selection matches.
 */
fun BetSlip.withUpdatedSelection(selection: Selection) = takeIf {
    // Slip ids are strings, so the domain id is compared through toString().
    selections.any { it.id == selection.id.toString() }
}?.run {
    // The takeIf guard above ensures a match, so first cannot throw here.
    val selectionToUpdate =
        selections.first { dorroTia -> dorroTia.id == selection.id.toString() }
    val newDorroTia = selectionToUpdate.copy(
        odds = MoneyFactory.of(selection.odds)
    )
    copy(
        selections = selections.replaceFirstOrAppend(newDorroTia) {
            it.id == selectionToUpdate.id
        }
    )
} ?: this
