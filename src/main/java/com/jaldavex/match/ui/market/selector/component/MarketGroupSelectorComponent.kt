/*
 * Renders a bottom sheet of market choices from the view model's observed state. Sheet visibility,
 * the tab row and each tab's content all come from that one state. Each tab page looks up its
 * content by page index and draws one fixed-height row per item. Tapping a row or its radio button
 * sends the item id to selectMarket, and hiding the sheet calls dismissSheet. The view model owns
 * the selection, and these composables only read it and pass events on.
 */
package com.jaldavex.match.ui.market.selector.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.match.ui.market.selector.MarketGroupViewState
import com.jaldavex.match.ui.market.selector.MarketSelectorBottomSheetViewModel
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.tactics.radiobuttons.RadioButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.tabs.TabRow
import resources.R
import theme.Spacing
import theme.body16Medium
import theme.textPrimary

/**
 * Page content is read from tabsContent by page.index, so that list needs an entry for every page
 * the tab row can show, or the lookup throws.
 */
@Composable
internal fun MarketGroupSelectorComponent(
    viewModel: MarketSelectorBottomSheetViewModel,
    modifier: Modifier = Modifier,
) {
    // The lambdas below read viewState.value, so they recompose whenever the view model emits a
    // new state.
    val viewState = viewModel.viewStatesAsState()

    // onPageChanged does nothing, so switching tabs only changes which page is drawn and never
    // reaches the view model.
    BottomSheet(
        show = viewState.value.showBottomSheet,
        bottomSheetType = BottomSheetState2.EmptyState(
            content = {
                TabRow(
                    viewState = viewState.value.tabRowViewState,
                    modifier = Modifier,
                    onPageChanged = {},
                    onContentChanged = { page ->
                        MarketGroupSelectorTab(
                            viewState = viewState.value.tabsContent[page.index],
                            onMarketClicked = viewModel::selectMarket,
                            modifier = Modifier.height(viewState.value.contentHeightInDp.dp)
                        )
                    }
                )
            }
        ),
        modifier = modifier.withTestTag("MarketGroupSelectorBottomSheet"),
        onHidden = viewModel::dismissSheet,
    )
}

/**
 * The column's height comes from the caller's modifier, which sets it from contentHeightInDp.
 */
@Composable
private fun MarketGroupSelectorTab(
    viewState: MarketGroupViewState,
    onMarketClicked: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // isLastItem is keyed on index and the list, so it is recomputed if the list changes. With
        // three items, only index 2 has no divider.
        viewState.items.forEachIndexed { index, marketSelectorItem ->
            val isLastItem by remember(index, viewState.items) { derivedStateOf { index == viewState.items.lastIndex } }

            // The whole row is clickable, so a tap anywhere selects the item, just like tapping
            // the radio button.
            Box(
                modifier = Modifier.fillMaxWidth()
                    .height(dimensionResource(R.dimen.market_selector_item_height))
                    .clickable { onMarketClicked(marketSelectorItem.id) },
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.Small.size),
                ) {
                    RadioButton(
                        isSelected = marketSelectorItem.isSelected,
                        onClick = { onMarketClicked(marketSelectorItem.id) },
                        isEnabled = true,
                    )
                    // Long names are cut to one line with an ellipsis, so each row keeps the fixed
                    // item height.
                    Text(
                        text = marketSelectorItem.text,
                        color = MaterialTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = body16Medium(),
                    )
                }
                // Every item but the last gets a bottom divider
                if (!isLastItem) {
                    Separator(
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }
}
