/*
 * Lists the kinds of row that fill one market's list, as held in
 * MarketItem.Item.marketItemsViewStates. Each variant wraps the view state its row draws, and as
 * data classes, two rows are equal when all their fields match.
 */
package offer.market.viewstate

import androidx.annotation.StringRes
import app.markets.MarketSelectionType
import com.jaldavex.core.offer.ui.markets.grouped.GroupedMarketSelectionsRowViewState
import com.jaldavex.core.offer.ui.markets.main.MainMarketSelectionsViewState
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewState

sealed interface MarketListItem {
    /**
     * Every field has a default, so Separator() alone gives a non-expandable row with zero bottom
     * margin and no bottom separator or rounded corner.
     */
    data class Separator(
        val column: Int = -1,
        val isExpandable: Boolean = false,
        val bottomMargin: Int = 0,
        val hasBottomSeparator: Boolean = false,
        val hasRoundedBottomCorner: Boolean = false,
        val expandedData: MarketExpandedData = MarketExpandedData(),
        val displayLive: Boolean = false,
        val uiUniqueId: Long = 0,
    ) : MarketListItem

    data class MarketSelector(
        val id: Long,
        val type: MarketSelectionType,
        @StringRes val titleRes: Int,
        @StringRes val actionRes: Int,
    ) : MarketListItem

    data class GroupMarketSelector(
        val id: Long,
        val name: String,
    ) : MarketListItem

    data class Subtitle(
        val marketSubtitleViewState: MarketSubtitleViewState,
    ) : MarketListItem

    /**
     * Selection, MainMarket and GroupMarketSelectionsRow each pair a uiUniqueId with their row
     * state, while Subtitle and PropsMarket carry no id.
     */
    data class Selection(
        val uiUniqueId: Long,
        val marketSelectionsRowViewState: MarketSelectionRowViewState,
    ) : MarketListItem

    data class MainMarket(
        val uiUniqueId: Long,
        val mainMarketSelectionsViewState: MainMarketSelectionsViewState,
    ) : MarketListItem

    data class GroupMarketSelectionsRow(
        val uiUniqueId: Long,
        val groupedMarketSelectionsRowViewState: GroupedMarketSelectionsRowViewState,
    ) : MarketListItem

    data class PropsMarket(
        val propsMarketSelectionsRowViewState: PropsMarketViewState,
    ) : MarketListItem
}
