/*
 * Carries a prize's optional image URL and required label between Android components by writing
 * both as strings and reading them back in the same order.
 */
package com.jaldavex.mission.model.display

import android.os.Parcel
import android.os.Parcelable

data class ChallengePrize(
    val imageUrl: String?,
    val label: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengePrize> = object : Parcelable.Creator<ChallengePrize> {
            // The non-null assertion on the label throws if the parcel held a null string there.
            override fun createFromParcel(parcel: Parcel): ChallengePrize =
                ChallengePrize(parcel.readString(), parcel.readString()!!)

            override fun newArray(size: Int): Array<ChallengePrize?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(label)
    }
}
