/*
 * Turns a market group container and a selected market id into the bottom sheet's view state. It
 * builds one tab per market container and one row per market, and sizes the content height to the
 * longest tab up to a cap. toViewState only reads resources and has no other side effects, so the
 * view model calls it again on each selection to rebuild the rows.
 */
package com.jaldavex.match.ui.market.selector

import android.content.Context
import com.jaldavex.tactics.tabs.TabItem
import com.jaldavex.tactics.tabs.TabRowViewState
import kotlinx.collections.immutable.toImmutableList
import res.Dimens
import kotlin.math.min

class MarketSelectorBottomSheetConverter(private val appContext: Context) {

    fun toViewState(
        container: MarketGroupSelectorContainer,
        selectedMarketId: Long
    ): MarketSelectorBottomSheetViewState {
        // Picks the tab that holds the selected market; indexOfFirst gives -1 when no market
        // matches, and that -1 is passed on as initialPage.
        val defaultTabIndex = container.marketsContainer.indexOfFirst {
            it.markets.any { market ->
                market.selectorId == selectedMarketId
            }
        }

        return MarketSelectorBottomSheetViewState(
            tabRowViewState = TabRowViewState(
                pages = container.marketsContainer.mapIndexed { index, pill ->
                    TabItem.Raw(index, title = pill.name)
                }.toImmutableList(),
                initialPage = defaultTabIndex
            ),
            tabsContent = container.marketsContainer.map {
                // Rows are marked selected by comparing selectorId, so the same selectorId
                // appearing in several tabs marks every copy.
                MarketGroupViewState(
                    items = it.markets.map { market ->
                        MarketSelectorViewState(
                            isSelected = market.selectorId == selectedMarketId,
                            id = market.selectorId,
                            text = market.name
                        )
                    }.toImmutableList()
                )
            }.toImmutableList(),
            contentHeightInDp = calculateContentHeight(container)
        )
    }

    private fun calculateContentHeight(container: MarketGroupSelectorContainer): Int {
        // Converts pixels to dp by dividing by screen density and truncating; for example, 168 px
        // at density 3.0 gives 56 dp.
        fun pxToDp(px: Float): Int = (px / appContext.resources.displayMetrics.density).toInt()

        // Falls back to 0 when there are no tabs, which makes the returned height 0.
        val maxMarketPerTab = container.marketsContainer.maxOfOrNull { it.markets.size } ?: 0
        val maxContentHeightInDp = pxToDp(appContext.resources.getDimension(Dimens.maxContentHeight))
        val contentHeightInDp = pxToDp(appContext.resources.getDimension(Dimens.rowHeight))

        // Height is rows times row height, capped; for example, 56 dp rows and 5 markets give 280
        // dp, and with a 240 dp cap the result is 240.
        return min(contentHeightInDp * maxMarketPerTab, maxContentHeightInDp)
    }
}
