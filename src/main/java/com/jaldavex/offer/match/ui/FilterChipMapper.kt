/*
 * Maps a filter into a chip view state, copying its id, name, icon resource and selected flag and
 * adding the first and last flags that the caller supplies.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.compose.widget.chip.ChipViewState
import filterui.FilterUi
import filterui.ItemFilterUi

object FilterChipMapper : (Boolean, Boolean, FilterUi) -> ChipViewState {

    override fun invoke(isFirst: Boolean, isLast: Boolean, filterUi: FilterUi) = toChipState(isFirst, isLast, filterUi)

    /**
     * The filter must be an ItemFilterUi; any other FilterUi makes the cast throw
     * ClassCastException.
     */
    fun toChipState(isFirst: Boolean, isLast: Boolean, filterUi: FilterUi) = (filterUi as ItemFilterUi).run {
        ChipViewState(
            id = id,
            name = name,
            iconRes = resourceId,
            isFirst = isFirst,
            isLast = isLast,
            isSelected = selected
        )
    }

}
