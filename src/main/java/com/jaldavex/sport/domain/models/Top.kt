/*
 * Parcelable pair of a top flag and an order. The flag is written as 1 or 0, and any nonzero int
 * reads back as true.
 */
package com.jaldavex.sport.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Top(
    val isTop: Boolean,
    val order: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Top> = object : Parcelable.Creator<Top> {

            // Arguments are evaluated left to right, so the flag is read before order, matching
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): Top =
                Top(parcel.readInt() != 0, parcel.readInt())


            override fun newArray(size: Int): Array<Top?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isTop) 1 else 0)
        out.writeInt(order)
    }
}
