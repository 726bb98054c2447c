/*
 * Draws a full-width Material tab row with one tab per entry of the tab list, and marks and
 * underlines the entry whose position equals selectedTab.index. Selection is not held here. A tap
 * only sends MyBetsAction.SelectTab with the tapped item through onAction, and the row moves only
 * when the caller recomposes it with a new selectedTab.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab as MaterialTab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.immutable.ValidationMessages
import text.stringResourceWithPreview
import app.ui.colors.Typography
import theme.selectedTabContentColor
import theme.tabIndicatorColor
import theme.tabRowColor
import theme.unselectedTabContentColor
import com.jaldavex.compose.extensions.withTestTag
import io.Tab

/**
 * Tabs are matched by position, so the list order must agree with each Tab's index. An index
 * outside the list makes tabPositions[selectedTab.index] in the indicator fail with an
 * out-of-range error.
 */
@Composable
fun MyBetsTabComponent(
    tab: ValidationMessages<Tab>,
    selectedTab: Tab,
    onAction: (MyBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    TabRow(
        modifier = modifier.fillMaxWidth(),
        selectedTabIndex = selectedTab.index,
        backgroundColor = MaterialTheme.colors.tabRowColor,
        indicator = { tabPositions ->
            with(TabRowDefaults) {
                Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTab.index]),
                    color = MaterialTheme.colors.tabIndicatorColor
                )
            }
        },
        divider = {},
    ) {
        tab.forEachIndexed { index, item ->
            val selected = selectedTab.index == index
            MaterialTab(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp).withTestTag("EvtaVioTab"),
                selected = selected,
                onClick = {
                    onAction(MyBetsAction.SelectTab(item))
                },
                text = {
                    Text(
                        stringResourceWithPreview(
                            id = item.titleRes,
                            preview = "Tab"
                        ),
                        color = if (selected) MaterialTheme.colors.selectedTabContentColor
                        else MaterialTheme.colors.unselectedTabContentColor,
                        style = Typography.body14Regular()
                    )
                }
            )
        }
    }
}
