/*
 * Holds a limit value together with the Date it takes effect, parcelled as an int followed by that
 * Date through Java serialization.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PendingLimit(val value: Int, val activationDate: Date) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PendingLimit> {
        /**
         * The cast throws if the serialized object is null or is not a Date.
         */
        override fun createFromParcel(parcel: Parcel): PendingLimit =
            PendingLimit(parcel.readInt(), parcel.readSerializable() as Date)

        override fun newArray(size: Int): Array<PendingLimit?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeSerializable(activationDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
