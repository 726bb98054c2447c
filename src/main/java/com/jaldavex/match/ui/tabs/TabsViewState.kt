/*
 * Holds tab-strip state; the defaults describe no tabs, with index zero selected.
 */
package com.jaldavex.match.ui.tabs

data class TabsViewState(
    val categoriesViewState: List<CategoryTabViewState> = emptyList(),
    val selectedIndex: Int = 0,
    val hasTabs: Boolean = false,
    val isMyCombiAmongTabs: Boolean = false
)
