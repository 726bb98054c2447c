/*
 * Builds a string key for a market item.
 */
package com.jaldavex.offer.match.ui

import offer.market.viewstate.MarketItem

object SelectionLabelMapper : (MarketItem) -> String {

    override fun invoke(marketItem: MarketItem): String {
        // An Item joins its id and subcategory id with a hyphen, so id 12 and subcategory 5 give
        // 12-5; a SubCategory uses its subcategory id alone.
        return when (marketItem) {
            is MarketItem.Item -> "${marketItem.id}-${marketItem.subCategoryId}"
            is MarketItem.SubCategory -> marketItem.subCategoryId
        }
    }
}
