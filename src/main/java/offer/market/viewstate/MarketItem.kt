/*
 * Models the top-level rows of a market list: either a full market item carrying its inner rows,
 * or a subcategory header, each yielding a string key.
 */
package offer.market.viewstate

import com.jaldavex.core.offer.ui.markets.banner.MarketBannerViewState
import visibility.Visibility

/**
 * For example, Item(id = 5, subCategoryId = "x") keys as "market-5 x", a default Item as "market-0
 * undefined", and SubCategory with id "x" as "subcategory-x".
 */
sealed class MarketItem {
    /** The row's list key, as the match list's ids write it. */
    val key: String
        get() = when (this) {
            is Item -> "market-$id $subCategoryId"
            is SubCategory -> "subcategory-$subCategoryId"
        }

    data class Item(
        val id: Long = 0,
        val subCategoryId: String = "undefined",
        val supersubViewState: Visibility<String> = Visibility.Gone,
        val marketBannerViewState: MarketBannerViewState = MarketBannerViewState(),
        val marketItemsViewStates: List<MarketListItem> = emptyList(),
    ) : MarketItem()

    data class SubCategory(
        val name: String,
        val subCategoryId: String,
    ) : MarketItem()
}
