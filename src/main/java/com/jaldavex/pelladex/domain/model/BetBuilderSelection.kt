/*
 * One outcome in a market: Single carries its id, the owning market id, odds, availability status
 * and keys, while Empty holds no data and is skipped by the id lookups shown, which only match
 * Single.
 */
package com.jaldavex.pelladex.domain.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import selectionstatus.AvailabilityStatus

sealed class BetBuilderSelection : Parcelable {
    @Parcelize
    @SuppressLint("ParcelCreator")
    data class Single(
        val id: Long,
        val marketId: Long,
        val name: String,
        val betTrend: Int?,
        val odds: Double,
        val status: AvailabilityStatus,
        val keys: List<String>
    ) : BetBuilderSelection()

    @Parcelize
    @SuppressLint("ParcelCreator")
    object Empty : BetBuilderSelection()
}
