/*
 * Converts the domain TabViewState into BetSlipTabViewState. It finds the selected tab's position,
 * labels each tab from string resources, and shows the row whenever there is at least one tab.
 */
package com.jaldavex.feature.galsavex.ui.tab

import android.content.Context

import app.jalvedor.state.BetSlipTabItem
import app.jalvedor.state.TabViewState

import com.jaldavex.feature.galsavex.ui.BetSlipStrings

import javax.inject.Inject

class BetSlipTabViewStateMapper @Inject constructor(
    private val appContext: Context
) {
    fun toViewState(state: TabViewState): BetSlipTabViewState {
        val selectedTabIndex = state.tabs.indexOf(state.selectedTab)
        // Only the MULTIPLE label uses numberOfSelection, as its format argument; for 4
        // selections, getString receives 4.
        val tabs = state.tabs.map { TabWithName(it, tabLabel(it, state.numberOfSelection)) }
        return BetSlipTabViewState(
            selectedTabIndex = selectedTabIndex,
            tabs = tabs,
            showTabs = state.tabs.isNotEmpty()
        )
    }

    private fun tabLabel(tab: BetSlipTabItem, numberOfSelection: Int) = when (tab) {
        BetSlipTabItem.SINGLE -> appContext.getString(BetSlipStrings.SINGLE_TAB_LABEL)
        BetSlipTabItem.MULTIPLE -> appContext.getString(
            BetSlipStrings.MULTIPLE_TAB_LABEL,
            numberOfSelection
        )

        BetSlipTabItem.SYSTEM -> appContext.getString(BetSlipStrings.SYSTEM_TAB_LABEL)
        // NONE has no string resource and gets an empty label.
        BetSlipTabItem.NONE -> ""
    }
}
