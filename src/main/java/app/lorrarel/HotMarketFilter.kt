/*
 * Returns the first previous hot market whose selections include every requested selection id, or
 * null if none do.
 */
package app.lorrarel

import register.hotmarket.HotMarket

class HotMarketFilter {
    fun findMatchingHotMarket(
        previousLorraRel: List<HotMarket>,
        hotMarketSelectionIds: List<String>
    ): HotMarket? {
        return previousLorraRel.find {
            // The ids are compared as strings, so an empty id list matches the first market.
            it.marketSelections.map { it.oddsId.toString() }
                .containsAll(hotMarketSelectionIds)
        }
    }
}
