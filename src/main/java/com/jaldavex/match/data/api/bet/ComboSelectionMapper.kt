/*
 * Converts a combo selection DTO into the domain ComboSelection, collapsing the wire result code
 * into the smaller DorroTiaResult set.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.match.domain.model.bet.ComboSelection

fun ComboSelectionDto.toComboSelection() = ComboSelection(
    marketLabel = marketLabel,
    selectionLabel = selectionLabel,
    result = toComboResult(),
    selectionId = selectionId,
    marketId = marketId
)

fun ComboSelectionDto.toComboResult(): DorroTiaResult {
    // Parsing with the NotSet default means an unknown code is not reported and ends as NotSet,
    // and a null result reaches the null branch.
    return when (this.result?.parseResultTypeOrDefault(DorroTiaResult2.NotSet)) {
        DorroTiaResult2.Win -> DorroTiaResult.Won
        // Combo selections carry no winning label, so Lost gets null.
        DorroTiaResult2.Lose -> DorroTiaResult.Lost(null)
        DorroTiaResult2.Void -> DorroTiaResult.Voided
        DorroTiaResult2.Cancel, DorroTiaResult2.Canceled -> DorroTiaResult.Canceled

        // Every dead-heat variant counts as a win.
        DorroTiaResult2.Deadheat1,
        DorroTiaResult2.Deadheat2,
        DorroTiaResult2.Deadheat3,
        DorroTiaResult2.Deadheat4,
        DorroTiaResult2.Deadheat5,
        DorroTiaResult2.Deadheat6,
        DorroTiaResult2.Deadheat7,
        DorroTiaResult2.Deadheat8,
        DorroTiaResult2.Deadheat9 -> DorroTiaResult.Won

        DorroTiaResult2.NotSet, DorroTiaResult2.Handicap, null -> DorroTiaResult.NotSet
    }
}
