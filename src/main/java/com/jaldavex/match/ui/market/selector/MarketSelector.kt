package com.jaldavex.match.ui.market.selector

import android.os.Parcel
import android.os.Parcelable

/**
 * One market the selector sheet lists: its id and the name shown for it.
 */
data class MarketSelector(
    val selectorId: Long,
    val name: String
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MarketSelector> =
            object : Parcelable.Creator<MarketSelector> {
                // Read in the order writeToParcel writes: id, then name.
                override fun createFromParcel(parcel: Parcel): MarketSelector =
                    MarketSelector(parcel.readLong(), parcel.readString()!!)

                override fun newArray(size: Int): Array<MarketSelector?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(selectorId)
        dest.writeString(name)
    }
}
