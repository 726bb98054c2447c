/*
 * Parcelable pair of private reference and name strings, written and read back in that order.
 */
package com.jaldavex.match.domain.model.bet

import android.os.Parcel
import android.os.Parcelable

data class SystemInfo(
    private val reference: String,
    private val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reference)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemInfo> =
            object : Parcelable.Creator<SystemInfo> {
                override fun newArray(size: Int): Array<SystemInfo?> = arrayOfNulls(size)

                // Both reads are asserted non-null, so a null in either slot throws during
                // unparceling.
                override fun createFromParcel(parcel: Parcel) =
                    SystemInfo(parcel.readString()!!, parcel.readString()!!)
            }
    }
}
