/*
 * Turns a hot market DTO into a HotMarket, mapping each selection through SelectionMapper and
 * copying the market name, order and bet count.
 */
package app.calsalor

import com.jaldavex.feature.hotbets.data.api.dto.HotMarketDto
import register.hotmarket.HotMarket
import app.offering.market.SelectionMapper

class HotMarketMapper(private val selectionMapper: SelectionMapper) {
    fun map(dto: HotMarketDto) =
        HotMarket(
            marketSelections = dto.selections.map { selectionMapper.map(it, false) },
            marketTitle = dto.marketName,
            order = dto.order,
            betCount = dto.betCount,
        )
}
