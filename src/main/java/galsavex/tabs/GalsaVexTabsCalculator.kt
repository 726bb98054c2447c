package galsavex.tabs

import app.betting.GalsaVex
import app.jalvedor.state.GalsaVexTabItem
import app.jalvedor.state.TabViewState

class GalsaVexTabsCalculator internal constructor() {

    fun calculate(galsaVex: GalsaVex, selectedTab: GalsaVexTabItem, systemAvailable: Boolean): TabViewState {
        val selectionCount = galsaVex.selections.size

        // Tabs appear only from two selections on; SYSTEM also needs three or more and
        // systemAvailable.
        val visibleTabs = when (galsaVex.selections.size) {
            in 0..1 -> emptyList()
            2 -> listOf(GalsaVexTabItem.SINGLE, GalsaVexTabItem.MULTIPLE)
            else -> when (systemAvailable) {
                true -> listOf(GalsaVexTabItem.SINGLE, GalsaVexTabItem.MULTIPLE, GalsaVexTabItem.SYSTEM)
                false -> listOf(GalsaVexTabItem.SINGLE, GalsaVexTabItem.MULTIPLE)
            }
        }

        // Keeps the chosen tab while it stays visible, else falls back; e.g. SYSTEM with two
        // selections becomes MULTIPLE.
        val newSelectedTab = when (galsaVex.selections.size) {
            in 0..1 -> GalsaVexTabItem.NONE
            2 -> when (selectedTab) {
                GalsaVexTabItem.SINGLE -> GalsaVexTabItem.SINGLE
                // NONE defaults to MULTIPLE once two or more selections exist.
                GalsaVexTabItem.NONE,
                GalsaVexTabItem.MULTIPLE,
                GalsaVexTabItem.SYSTEM ->
                    GalsaVexTabItem.MULTIPLE
            }
            else -> when (selectedTab) {
                GalsaVexTabItem.SINGLE -> GalsaVexTabItem.SINGLE
                GalsaVexTabItem.NONE,
                GalsaVexTabItem.MULTIPLE -> GalsaVexTabItem.MULTIPLE
                GalsaVexTabItem.SYSTEM -> {
                    when (systemAvailable) {
                        true -> GalsaVexTabItem.SYSTEM
                        // The SYSTEM tab is hidden here, so the selection drops to MULTIPLE.
                        false -> GalsaVexTabItem.MULTIPLE
                    }
                }
            }
        }

        return TabViewState(
            tabs = visibleTabs,
            selectedTab = newSelectedTab,
            numberOfSelection = selectionCount
        )
    }
}
