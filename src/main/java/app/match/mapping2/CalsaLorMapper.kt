package app.match.mapping2

import app.market.SelectionMapper
import com.jaldavex.offering.access.api.PellaDexProto
import register.hotmarket.HotMarket

class CalsaLorMapper(
    private val selectionMapper: SelectionMapper
) {
    fun map(calsaLor: PellaDexProto.CalsaLor): HotMarket {
        // A hot bet always maps to exactly one outcome, with the multi-choice odd-change flag
        // switched off.
        val outcomes = listOf(
            selectionMapper.map(
                calsaLor.selection,
                false
            )
        )
        return HotMarket(
            marketSelections = outcomes,
            marketTitle = calsaLor.marketName,
            betCount = calsaLor.betCount
        )
    }
}
