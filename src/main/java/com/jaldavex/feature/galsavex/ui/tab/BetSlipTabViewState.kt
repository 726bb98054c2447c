/*
 * Defaults hide the row: there are no tabs and showTabs is false.
 */
package com.jaldavex.feature.galsavex.ui.tab

data class BetSlipTabViewState(
    val selectedTabIndex: Int = 0,
    val tabs: List<TabWithName> = emptyList(),
    val showTabs: Boolean = false
)
