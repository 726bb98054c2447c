/*
 * Picks a selection type for a protobuf market: layouts that map to MULTI_CHOICE carry the
 * market's multiChanceScorer value, and every other layout gets Default.
 */
package app.match.mapping2

import app.market.MarketLayout
import app.market.MarketLayoutMapper
import app.markets.MarketSelectionType
import com.jaldavex.offering.access.api.PellaDexProto

class MarketSelectionMapper() {
    fun toMarketSelection(market: PellaDexProto.Market): MarketSelectionType {
        return when (MarketLayoutMapper.fromLayoutType(market.layout)) {
            MarketLayout.MULTI_CHOICE -> MarketSelectionType.MultiChanceScorer(market.multiChanceScorer)
            else -> MarketSelectionType.Default
        }
    }
}
