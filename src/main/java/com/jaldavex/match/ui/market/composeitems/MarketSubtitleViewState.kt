/*
 * Describes a market subtitle row: a title, up to three optional columns and styling flags. Every
 * field has a default, so MarketSubtitleViewState() alone is a valid instance.
 */
package com.jaldavex.match.ui.market.composeitems

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketSubtitleViewState(
    val title: String = "",
    val column1: MarketSubtitleColumnViewState? = null,
    val column2: MarketSubtitleColumnViewState? = null,
    val column3: MarketSubtitleColumnViewState? = null,
    val isSuspended: Boolean = false,
    val bottomRoundedCorner: Boolean = false,
    val isGreyColor: Boolean = false
) : Parcelable {
    /**
     * The list is rebuilt on each access and always has three entries in column order, with null
     * for an absent column.
     */
    val columns: List<MarketSubtitleColumnViewState?>
        get() = listOf(column1, column2, column3)
}
