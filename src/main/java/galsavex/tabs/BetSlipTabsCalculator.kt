/*
 * Works out the slip's tab bar from the number of selections, the tab chosen before and whether
 * system bets are available.
 */
package galsavex.tabs

import app.betting.BetSlip
import app.jalvedor.state.BetSlipTabItem
import app.jalvedor.state.TabViewState

class BetSlipTabsCalculator internal constructor() {

    fun calculate(betSlip: BetSlip, selectedTab: BetSlipTabItem, systemAvailable: Boolean): TabViewState {
        val selectionCount = betSlip.selections.size

        // 0 or 1 selections show no tabs. 2 selections show SINGLE and MULTIPLE. 3 or more add
        // SYSTEM, but only when systemAvailable is true.
        val visibleTabs = when (betSlip.selections.size) {
            in 0..1 -> emptyList()
            2 -> listOf(BetSlipTabItem.SINGLE, BetSlipTabItem.MULTIPLE)
            else -> when (systemAvailable) {
                true -> listOf(BetSlipTabItem.SINGLE, BetSlipTabItem.MULTIPLE, BetSlipTabItem.SYSTEM)
                false -> listOf(BetSlipTabItem.SINGLE, BetSlipTabItem.MULTIPLE)
            }
        }

        // SINGLE is kept whenever there are at least 2 selections, and NONE becomes MULTIPLE.
        // SYSTEM falls back to MULTIPLE with 2 selections. With 3 or more selections SYSTEM is
        // kept only if it is available, so 3 selections with SYSTEM chosen and systemAvailable
        // false give tabs SINGLE and MULTIPLE with MULTIPLE selected. These when blocks list every
        // BetSlipTabItem, so a new tab value stops them compiling until it is handled.
        val newSelectedTab = when (betSlip.selections.size) {
            in 0..1 -> BetSlipTabItem.NONE
            2 -> when (selectedTab) {
                BetSlipTabItem.SINGLE -> BetSlipTabItem.SINGLE
                BetSlipTabItem.NONE,
                BetSlipTabItem.MULTIPLE,
                BetSlipTabItem.SYSTEM ->
                    BetSlipTabItem.MULTIPLE
            }
            else -> when (selectedTab) {
                BetSlipTabItem.SINGLE -> BetSlipTabItem.SINGLE
                BetSlipTabItem.NONE,
                BetSlipTabItem.MULTIPLE -> BetSlipTabItem.MULTIPLE
                BetSlipTabItem.SYSTEM -> {
                    when (systemAvailable) {
                        true -> BetSlipTabItem.SYSTEM
                        false -> BetSlipTabItem.MULTIPLE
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
