/*
 * Holds the set of selected category ids in a BehaviorRelay, updates it on each tab tap, and emits
 * the new selection to subscribers as a list.
 */
package com.jaldavex.match.ui.tabs

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class LayoutCustomTabsViewModel {

    private val selectedIdsRelay = BehaviorRelay.createDefault<Set<String>>(emptySet())

    val selectedIds: Observable<List<String>> = selectedIdsRelay.map { it.toList() }

    private val selectedIdsSnapshot get() = selectedIdsRelay.value!!

    // Tapping the selected tab deselects it; any other tab becomes the only selection.
    fun selectTab(tab: CategoryTabViewState, isSelected: Boolean) {
        // Works on a copy; for example, with {a} selected, tapping a gives {} and tapping b gives
        // {b}.
        val selectedIds = selectedIdsSnapshot.toMutableList()
        val newSelectedIds = if(isSelected) {
            selectedIds.remove(tab.id)
            selectedIds
        } else {
            selectedIds.clear()
            selectedIds.add(tab.id)
            selectedIds.distinct()
        }
        selectedIdsRelay.accept(newSelectedIds.toSet())
    }
}
