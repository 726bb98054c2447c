package com.jaldavex.feature.galsavex.ui.tab

import android.content.Context

import app.jalvedor.state.GalsaVexTabItem
import app.jalvedor.state.TabViewState

import com.jaldavex.feature.galsavex.ui.GalsaVexStrings

import javax.inject.Inject

class GalsaVexTabViewStateMapper @Inject constructor(
    private val appContext: Context
) {
    /**
     * Tab order is kept, so view indexes match state.tabs. Tabs show whenever any are listed.
     */
    fun toViewState(state: TabViewState): GalsaVexTabViewState {
        // The container needs selectedTab to be one of state.tabs.
        val selectedTabIndex = state.tabs.indexOf(state.selectedTab)
        val tabs = state.tabs.map { TabWithName(it, tabLabel(it, state.numberOfSelection)) }
        return GalsaVexTabViewState(
            selectedTabIndex = selectedTabIndex,
            tabs = tabs,
            showTabs = state.tabs.isNotEmpty()
        )
    }

    /**
     * Only the multiple label is formatted with numberOfSelection. NONE gets an empty label.
     */
    private fun tabLabel(tab: GalsaVexTabItem, numberOfSelection: Int) = when (tab) {
        GalsaVexTabItem.SINGLE -> appContext.getString(GalsaVexStrings.SINGLE_TAB_LABEL)
        GalsaVexTabItem.MULTIPLE -> appContext.getString(
            GalsaVexStrings.MULTIPLE_TAB_LABEL,
            numberOfSelection
        )

        GalsaVexTabItem.SYSTEM -> appContext.getString(GalsaVexStrings.SYSTEM_TAB_LABEL)
        GalsaVexTabItem.NONE -> ""
    }
}
