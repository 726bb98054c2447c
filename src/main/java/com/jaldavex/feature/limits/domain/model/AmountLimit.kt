/*
 * Holds one money limit for a period and an optional product category, and moves it through
 * Android Parcels. writeToParcel writes the fields in declaration order, with a 0/1 int flag
 * before each nullable part. createFromParcel reads them back in that same order, so both methods
 * must always change together. A pending limit sits inline and is written and read by PendingLimit
 * itself.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.limits2.Period2
import app.limits2.ProductCategory

data class AmountLimit(val frequency: Period2, val universe: ProductCategory? = null, val amount: Int = 0, val ongoingAmount: Float = 0F, val isForced: Boolean = false, val pendingLimit: PendingLimit? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AmountLimit> {
        /**
         * Enums travel by name, so valueOf throws if a stored name no longer matches a Period2 or
         * ProductCategory constant.
         */
        override fun createFromParcel(parcel: Parcel): AmountLimit = AmountLimit(
            Period2.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else ProductCategory.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) PendingLimit.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<AmountLimit?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frequency.name)
        if (universe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(universe.name)
        }
        parcel.writeInt(amount)
        parcel.writeFloat(ongoingAmount)
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isForced) 1 else 0)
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
