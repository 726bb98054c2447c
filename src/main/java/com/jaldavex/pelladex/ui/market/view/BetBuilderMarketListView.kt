/*
 * Draws the bet builder market list as a refreshable lazy column, choosing one component for each
 * MarketListItem kind. Banner, selection, separator and grouped rows share the market background
 * and together form rounded cards. Banners round the top corners, and the other rows round their
 * bottom corners only when their view state asks for it. Subtitles and spaces carry no market
 * background. Clicks are passed up unchanged, with two exceptions: banner tooltips report only
 * info banners, and grouped rows reorder their ids.
 */
package com.jaldavex.pelladex.ui.market.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerComponent
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerState
import com.jaldavex.core.offer.ui.markets.grouped.GroupedMarketSelectionComponent
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.offer.ui.markets.separator.MarketSeparator
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowComponent
import com.jaldavex.match.ui.market.composeitems.MarketListItem
import com.jaldavex.match.ui.market.composeitems.MarketSubtitleView
import designsystem.Radius
import theme.Spacing
import designsystem.marketBackground
import androidx.compose.ui.unit.IntOffset
import resources.R

@Composable
fun BetBuilderMarketListView(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    itemList: List<Pair<String, MarketListItem>>,
    isRefreshing: Boolean = false,
    backToTopState: MutableState<Boolean> = remember { mutableStateOf(false) },
    onSelectionClick: (Long, Long, IntOffset) -> Unit = { _, _, _ -> },
    onExpandClick: (MarketExpandedData) -> Unit = {},
    onTooltipsClick: (Long) -> Unit = {},
    onRefresh: () -> Unit = {},
    isBackToTopExtraPaddingVisible: Boolean = false,
) {
    // The back-to-top flag is shared with the caller, which clears it after scrolling to index 0.
    // The item lambda's second argument is ignored.
    RefreshableLazyColumn(
        items = itemList,
        modifier = modifier,
        listState = listState,
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        backToTopState = backToTopState,
        isBackToTopExtraPaddingVisible = isBackToTopExtraPaddingVisible,
    ) { listItem, _ ->
        when (listItem) {
            is MarketListItem.Banner -> {
                // Only the top corners are rounded, so the banner opens a card that the following
                // rows continue on the same background.
                MarketBannerComponent(
                    viewState = listItem.viewState,
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .background(
                            MaterialTheme.colors.marketBackground,
                            RoundedCornerShape(topStart = Radius.Large.value, topEnd = Radius.Large.value),
                        )
                        .padding(Spacing.Small.value),
                    onTooltipClick = { state ->
                        if (state is MarketBannerState.MarketInfoBannerState) {
                            // Other banner states are ignored. An info banner reports its market
                            // id through the same callback that subtitles use.
                            onTooltipsClick(state.marketId)
                        }
                    },
                )
            }

            is MarketListItem.Selection -> {
                // If bottomRoundedCorner is true, the bottom corners get the Large radius and
                // close the card. If false, the corners are square, so the next row continues the
                // same background.
                val bottomRadius = if (listItem.viewState.bottomRoundedCorner) Radius.Large.value else 0.dp
                // bottomSpace picks Spacing.Small over Spacing.Xsmall for the bottom padding. The
                // horizontal padding is always Spacing.Small.
                val bottomPadding =
                    (if (listItem.viewState.bottomSpace) Spacing.Small else Spacing.Xsmall).value
                // The background is set before the padding, so the padding area is painted too.
                // Clicks on suspended selections do nothing.
                MarketSelectionRowComponent(
                    viewState = listItem.viewState,
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .background(
                            MaterialTheme.colors.marketBackground,
                            RoundedCornerShape(bottomEnd = bottomRadius, bottomStart = bottomRadius),
                        )
                        .padding(bottom = bottomPadding)
                        .padding(horizontal = Spacing.Small.value),
                    onSelectionClick = onSelectionClick,
                    onSuspendedSelectionClick = {},
                )
            }

            is MarketListItem.Separator -> {
                val bottomRadius = if (listItem.viewState.bottomRoundedCorner) Radius.Large.value else 0.dp
                // Separators round only their bottom corners. Their click passes the
                // MarketExpandedData straight to onExpandClick.
                MarketSeparator(
                    viewState = listItem.viewState,
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .background(
                            MaterialTheme.colors.marketBackground,
                            RoundedCornerShape(bottomEnd = bottomRadius, bottomStart = bottomRadius),
                        )
                        .padding(top = Spacing.Xxsmall.value, bottom = Spacing.Small.value),
                    onClick = onExpandClick,
                )
            }

            is MarketListItem.Subtitle -> {
                // Drawn at full width with no background or padding of its own. Its tooltip click
                // goes straight to onTooltipsClick.
                MarketSubtitleView(
                    modifier = Modifier.fillParentMaxWidth(),
                    viewState = listItem.viewState,
                    onTooltipsClick = onTooltipsClick,
                )
            }

            is MarketListItem.GroupMarketSelectionsRow -> {
                // Same corner and padding rule as a single selection row, with wrapContentHeight
                // added before the background.
                val bottomRadius = if (listItem.viewState.bottomRoundedCorner) Radius.Large.value else 0.dp
                val bottomPadding =
                    (if (listItem.viewState.bottomSpace) Spacing.Small else Spacing.Xsmall).value
                GroupedMarketSelectionComponent(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .wrapContentHeight()
                        .background(
                            MaterialTheme.colors.marketBackground,
                            RoundedCornerShape(bottomEnd = bottomRadius, bottomStart = bottomRadius),
                        )
                        .padding(bottom = bottomPadding)
                        .padding(horizontal = Spacing.Small.value),
                    viewState = listItem.viewState,
                    // Grouped rows report the selection id first; the callback expects the market id first.
                    onSelectionClick = { selectionId, marketId, odds ->
                        onSelectionClick(marketId, selectionId, odds)
                    },
                    onSuspendedSelectionClick = {},
                )
            }

            // Space is matched by value rather than by type. It adds a gap of
            // R.dimen.market_list_space_height with no background.
            MarketListItem.Space -> {
                Spacer(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .height(dimensionResource(R.dimen.market_list_space_height)),
                )
            }
        }
    }
}
