/*
 * Holds the selection state of a chip filter row in relays, so the current value can be read at
 * once and each change is also emitted as a list. updateSelection and selectSingleChip each leave
 * at most one id in their own relay. Sub-filters are multi-select. toggleSubFilter moves entries
 * within the shared subFilters list so that selected ones stay at the front, then publishes the id
 * set through a debounced flow.
 */
package com.jaldavex.match.ui.chips

import com.jaldavex.compose.widget.chip.ChipViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ChipSelectionState {

    private var subFilters: MutableList<ChipSubFilterViewState> = mutableListOf()

    /**
     * Each relay starts with an empty value, so the `value!!` getters always have a value to read.
     */
    private val selectedIdsSubject = BehaviorRelay.createDefault(emptySet<String>())
    private val selectedIds: Set<String>
        get() = selectedIdsSubject.value!!
    val selectedIdsFlow: Observable<List<String>> =
        selectedIdsSubject.map { it.toList() }

    private val selectedStatesSubject = BehaviorRelay.createDefault(emptyList<String>())
    private val selectedStates: List<String>
        get() = selectedStatesSubject.value!!
    val selectedStatesFlow: Observable<List<String>> =
        selectedStatesSubject.map { it.toList() }

    private val subFilterIdsSubject = BehaviorRelay.createDefault(emptySet<String>())
    val subFilterIds: Set<String>
        get() = subFilterIdsSubject.value!!
    /**
     * The 10 ms debounce merges quick successive toggles into one emission, and
     * distinctUntilChanged drops a set that equals the last one emitted.
     */
    val debouncedSubFilterIdsFlow: Observable<List<String>> = subFilterIdsSubject
            .debounce(10, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { it.toList() }

    fun resetSelectedIds() {
        selectedIdsSubject.accept(emptySet())
    }

    fun resetSubFilterIds() {
        subFilterIdsSubject.accept(emptySet())
    }

    /**
     * Returns the backing list itself, not a copy, so callers see the reordering done by
     * toggleSubFilter and share any edits they make.
     */
    fun getSubFilters(): MutableList<ChipSubFilterViewState> {
        return subFilters
    }

    fun isChipSelected(chipViewState: ChipViewState?, chipId: String): Boolean {
        return chipViewState?.id == chipId
    }

    /**
     * When `selected` is true, the chip's id is removed. When it is false, the whole set is
     * replaced by this single id.
     */
    fun updateSelection(chipViewState: ChipViewState, selected: Boolean) {
        val updatedIds = selectedIds.toMutableList()
        val newIds = if (selected) {
            updatedIds.remove(chipViewState.id)
            updatedIds
        } else {
            updatedIds.clear()
            updatedIds += chipViewState.id
            updatedIds.distinct()
        }
        selectedIdsSubject.accept(newIds.toSet())
    }

    fun selectSingleChip(chipViewState: ChipViewState) {
        val updatedSelectedStates = selectedStates.toMutableList()
        updatedSelectedStates.clear()
        updatedSelectedStates += chipViewState.id
        selectedStatesSubject.accept(updatedSelectedStates.distinct())
    }

    fun toggleSubFilter(id: String, subFilters: List<ChipSubFilterViewState>) {
        val updatedSubFilterIds = subFilterIds.toMutableList()
        val subFilter = subFilters.find { it.id == id }
        subFilter?.let {
            if (subFilterIds.contains(id)) {
                // move category behind the illuminated ones and unselect it
                this.subFilters.remove(it)
                // With 3 selected, the removed entry goes back in at index 2, just after the 2
                // that stay selected. The tail from there is then sorted by position.
                this.subFilters.add(subFilterIds.size - 1, it.copy(isSelected = false))
                this.subFilters.subList(subFilterIds.size - 1, subFilters.size).apply {
                    if (size > 1) sortBy { subFilterItem -> subFilterItem.position }
                }
                updatedSubFilterIds.remove(id)
            } else {
                // select category and place it right behind the already selected
                this.subFilters.remove(it)
                // Inserts at the count of ids selected before this one. With 2 selected it lands
                // at index 2, directly after them.
                this.subFilters.add(updatedSubFilterIds.size, it.copy(isSelected = true))
                updatedSubFilterIds.add(id)
                updatedSubFilterIds.distinct()
            }
            subFilterIdsSubject.accept(updatedSubFilterIds.toSet())
        }
    }

    fun setSubFilters(value: MutableList<ChipSubFilterViewState>) {
        // If we already have a selected sub filter we don't
        // want to override the list
        if (value.isEmpty() || value.none { it.isSelected }) subFilters = value
    }
}
