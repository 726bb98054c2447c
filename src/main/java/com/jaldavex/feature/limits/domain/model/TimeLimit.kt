/*
 * Holds a time limit for a period, with an optional product category, time unit and pending
 * change, and parcels it. Each nullable field is preceded by a 0/1 int flag, so up to three flags
 * are interleaved with the values. createFromParcel must consume them in exactly the order
 * writeToParcel writes them. The pending limit's data comes last, inline, handled by PendingLimit.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.limits2.Period2
import app.limits2.ProductCategory
import java.util.concurrent.TimeUnit

data class TimeLimit(val frequency: Period2, val universe: ProductCategory? = null, val time: Int = 0, val unit: TimeUnit? = null, val ongoingTime: Int = 0, val pendingLimit: PendingLimit? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TimeLimit> {
        override fun createFromParcel(parcel: Parcel): TimeLimit = TimeLimit(
            Period2.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else ProductCategory.valueOf(parcel.readString()!!),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else TimeUnit.valueOf(parcel.readString()!!),
            parcel.readInt(),
            if (parcel.readInt() != 0) PendingLimit.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<TimeLimit?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frequency.name)
        if (universe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(universe.name)
        }
        parcel.writeInt(time)
        // A null unit leaves time without a TimeUnit, and the reader gets null back rather than a
        // default unit.
        if (unit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(unit.name)
        }
        parcel.writeInt(ongoingTime)
        if (pendingLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pendingLimit.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
