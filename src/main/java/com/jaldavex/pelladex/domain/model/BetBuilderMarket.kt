/*
 * Markets of the bet-builder screen, as a sealed @Parcelize type: a Single holds its selections as
 * rows of a grid, a Group holds Single sub-markets, and both expose an id and categories.
 */
package com.jaldavex.pelladex.domain.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import marketlayout.MarketDisplayType

sealed class BetBuilderMarket : Parcelable {
    abstract val id: Long
    abstract val categories: List<String>

    /**
     * The lookups flatten the selection rows and consider only Single entries.
     */
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Single(
        override val id: Long = -1,
        val name: String = "",
        val isSuspended: Boolean = false,
        val hasMarketDescription: Boolean = false,
        val marketDescriptionId: Int = 0,
        val marketTypeCode: String = "",
        val marketTypeLayout: MarketDisplayType = MarketDisplayType.NORMAL,
        override val categories: List<String> = emptyList(),
        val selectionsHeadersTitles: List<String>? = null,
        val selections: List<List<BetBuilderSelection>> = emptyList()
    ) : BetBuilderMarket()

    /**
     * subMarkets has no default and may be null; the lookups treat null as no sub-markets.
     */
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Group(
        override val id: Long = -1,
        val formattedName: String = "",
        val subMarkets: List<Single>?,
        val marketTypeLayout: MarketDisplayType = MarketDisplayType.NORMAL,
        override val categories: List<String> = emptyList()
    ) : BetBuilderMarket()
}
