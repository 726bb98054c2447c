/*
 * Wraps a single int amount and parcels it as exactly one int, so the reader and writer stay
 * symmetric with no flags.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AutomaticWithdrawal(val amount: Int = 0) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AutomaticWithdrawal> {
        override fun createFromParcel(parcel: Parcel): AutomaticWithdrawal {
            return AutomaticWithdrawal(parcel.readInt())
        }

        override fun newArray(size: Int): Array<AutomaticWithdrawal?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The default amount of 0 is written like any other value.
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
