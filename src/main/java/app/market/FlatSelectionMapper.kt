/*
 * Flattens every selection from a list of selection groups into one single-column card, mapping
 * each through the shared SelectionMapper with the same forceSuspended flag and wrapping it in a
 * SingleLayout.
 */
package app.market

import app.markets.CardLayout
import app.markets.SelectionLayout
import com.jaldavex.offering.access.api.PellaDexProto

class FlatSelectionMapper(
    private val grpcSelectionMapper: SelectionMapper,
) {

    fun map(selectionGroups: List<PellaDexProto.SelectionGroup?>?, forceSuspended: Boolean): CardLayout {
        // A null group list yields an empty SingleCard. Otherwise rows keep group order, then
        // selection order, so groups of 2 and 3 selections give 5 rows.
        if (selectionGroups == null) return CardLayout.SingleCard(listOf())
        // Missing groups and groups without selections contribute nothing
        val selections = selectionGroups.flatMap { selectionGroup ->
            selectionGroup?.selectionsList?.orEmpty() ?: emptyList()
        }

        return selections.map<PellaDexProto.SelectionEntry, SelectionLayout.SingleLayout> { selectionEntry ->
            SelectionLayout.SingleLayout(grpcSelectionMapper.map(selectionEntry, forceSuspended))
        }.let { CardLayout.SingleCard(it) }
    }
}
