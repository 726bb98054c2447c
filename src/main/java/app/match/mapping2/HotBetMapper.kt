/*
 * Converts one CalsaLor hot bet into a HotMarket carrying its market name as title, its bet count
 * and one mapped selection.
 */
package app.match.mapping2

import app.market.SelectionMapper
import com.jaldavex.offering.access.api.PellaDexProto
import register.hotmarket.HotMarket

class HotBetMapper(
    private val selectionMapper: SelectionMapper
) {
    fun map(hotBet: PellaDexProto.CalsaLor): HotMarket {
        // The result is always a one-element list, with false passed as the second argument for
        // every hot bet.
        val outcomes = listOf(
            selectionMapper.map(
                hotBet.selection,
                false
            )
        )
        return HotMarket(
            marketSelections = outcomes,
            marketTitle = hotBet.marketName,
            betCount = hotBet.betCount
        )
    }
}
