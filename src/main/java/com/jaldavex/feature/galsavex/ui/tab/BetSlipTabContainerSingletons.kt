/*
 * Holds composable lambdas as fields of a single object, so each is created once and the same
 * instance is reused. lambda1 draws the tab divider. The other two render BetSlipTabContainer with
 * fixed states and a click handler that does nothing.
 */
package com.jaldavex.feature.galsavex.ui.tab

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

import app.jalvedor.state.BetSlipTabItem

import theme.tabDividerColor

internal object BetSlipTabContainerSingletons {
    /**
     * Same divider as the one BetSlipTabContainer passes inline.
     */
    val lambda1: @Composable (() -> Unit) = {
        TabRowDefaults.Divider(color = MaterialTheme.colors.tabDividerColor)
    }
    /**
     * Three tabs with the first selected: selectedTabIndex 0 puts the indicator and the selected
     * text colour on the first label.
     */
    val lambda2: @Composable (() -> Unit) = {
        BetSlipTabContainer(
            viewState = BetSlipTabViewState(
                selectedTabIndex = 0,
                tabs = listOf(
                    TabWithName(
                        tab = BetSlipTabItem.SINGLE,
                        name = "Simple"
                    ),
                    TabWithName(
                        tab = BetSlipTabItem.MULTIPLE,
                        name = "Combiné (4)"
                    ),
                    TabWithName(
                        tab = BetSlipTabItem.SYSTEM,
                        name = "Système"
                    )
                ),
                showTabs = true
            ),
            onTabClick = {}
        )
    }
    /**
     * Two tabs with the second selected; selectedTabIndex 1 is within the two-tab list, as the
     * indicator lookup requires.
     */
    val lambda3: @Composable (() -> Unit) = {
        BetSlipTabContainer(
            viewState = BetSlipTabViewState(
                selectedTabIndex = 1,
                tabs = listOf(
                    TabWithName(
                        tab = BetSlipTabItem.SINGLE,
                        name = "Simple"
                    ),
                    TabWithName(
                        tab = BetSlipTabItem.MULTIPLE,
                        name = "Combiné (2)"
                    )
                ),
                showTabs = true
            ),
            onTabClick = {}
        )
    }
}
