/*
 * Draws the bet slip's tab row from BetSlipTabViewState, or nothing when tabs are hidden. Each tab
 * shows its label in a selected or unselected colour, and the indicator sits under
 * selectedTabIndex. A tap reports the tab's BetSlipTabItem to onTabClick; the selection itself
 * changes only when a new view state arrives.
 */
package com.jaldavex.feature.galsavex.ui.tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.jalvedor.state.BetSlipTabItem

import theme.body14Regular
import theme.selectedTabTextColor
import theme.tabDividerColor
import theme.tabIndicatorColor
import theme.tabRowBackground
import theme.unselectedTabTextColor

import com.jaldavex.compose.extensions.withTestTag

@Composable
fun BetSlipTabContainer(
    viewState: BetSlipTabViewState,
    onTabClick: (BetSlipTabItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before TabRow means a hidden state takes no space at all, not even the divider.
    if (!viewState.showTabs) return

    // selectedTabIndex must be a valid index into tabs, because the indicator looks up
    // tabPositions with it.
    TabRow(
        modifier = modifier
            .fillMaxWidth(),
        selectedTabIndex = viewState.selectedTabIndex,
        backgroundColor = MaterialTheme.colors.tabRowBackground,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[viewState.selectedTabIndex]),
                color = MaterialTheme.colors.tabIndicatorColor
            )
        },
        divider = { TabRowDefaults.Divider(color = MaterialTheme.colors.tabDividerColor) },
        tabs = {
            viewState.tabs.forEachIndexed { index, item ->
                val isSelected = viewState.selectedTabIndex == index
                // Every tab gets the same height and the same test tag, so tests tell tabs apart
                // by their text rather than by tag.
                Tab(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp)
                        .withTestTag("GalsaVexTab"),
                    selected = isSelected,
                    onClick = { onTabClick(item.tab) },
                    text = {
                        Text(
                            text = item.name,
                            color = if (isSelected) {
                                // The colour is chosen by comparing each tab's index with
                                // selectedTabIndex.
                                MaterialTheme.colors.selectedTabTextColor
                            } else {
                                MaterialTheme.colors.unselectedTabTextColor
                            },
                            style = body14Regular()
                        )
                    }
                )
            }
        }
    )
}
