/*
 * A predicate that tests market expanded data against the value stored at construction.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData

class ExpandedDataMatcher(
    private val expandedData: MarketExpandedData
) : (MarketExpandedData) -> Boolean {

    override fun invoke(it: MarketExpandedData) = matchesExpanded(it)

    /**
     * Only id and type are compared, and both must be equal, so an entry with the same id but a
     * different type does not match.
     */
    fun matchesExpanded(it: MarketExpandedData) =
        it.id == expandedData.id && it.type == expandedData.type
}
