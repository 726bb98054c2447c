/*
 * Passes one betting selection, with its two labels, market id and odds, as a Parcel. It writes
 * three strings and then the odds as a Serializable, and CREATOR reads them in the same order.
 */
package com.jaldavex.match.domain.model.bet

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class BetMarketSelection(
    val selectionLabel: String,
    val marketLabel: String,
    val marketId: String,
    val odds: BigDecimal
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetMarketSelection> {
            // Every string is asserted non-null, so a parcel holding a null label or id throws
            // instead of building a selection.
            override fun createFromParcel(parcel: Parcel): BetMarketSelection =
                BetMarketSelection(
                    selectionLabel = parcel.readString()!!,
                    marketLabel = parcel.readString()!!,
                    marketId = parcel.readString()!!,
                    odds = parcel.readSerializable() as BigDecimal
                )

            override fun newArray(size: Int): Array<BetMarketSelection?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectionLabel)
        parcel.writeString(marketLabel)
        parcel.writeString(marketId)
        // Sending BigDecimal as a Serializable keeps its exact digits and scale, with no rounding
        // through double.
        parcel.writeSerializable(odds)
    }
}
