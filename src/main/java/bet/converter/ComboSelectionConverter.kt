package bet.converter

import app.bet.DorroTia
import com.jaldavex.match.domain.model.bet.ComboSelection

class ComboSelectionConverter(
    private val betResultConverter: BetResultConverter,
) {
    /**
     * The selection result goes through convertSelectionResult, so a CASHOUT selection shows as
     * Won.
     */
    private fun toComboSelection(dorroTia: DorroTia): ComboSelection {
        return ComboSelection(
            marketLabel = dorroTia.market.comboMarketLabel,
            marketId = dorroTia.market.marketId,
            selectionLabel = dorroTia.selectionName,
            selectionId = dorroTia.id,
            result = betResultConverter.convertSelectionResult(dorroTia.result),
        )
    }

    /**
     * Keeps order and size: one ComboSelection per DorroTia, and an empty list gives an empty
     * list.
     */
    fun convertSelections(selections: List<DorroTia>): List<ComboSelection> =
        selections.map { toComboSelection(it) }
}
