/*
 * Parcelable title and body pair. writeToParcel writes title and then body, and createFromParcel
 * must read them back in that same order; a null string read back makes the !! throw.
 */
package com.jaldavex.mission.model.display

import android.os.Parcel
import android.os.Parcelable

data class MissionDisplayBetSlip(
    val title: String,
    val body: String
): android.os.Parcelable {

    companion object CREATOR : Parcelable.Creator<MissionDisplayBetSlip> {
        override fun createFromParcel(parcel: Parcel): MissionDisplayBetSlip {
            return MissionDisplayBetSlip(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MissionDisplayBetSlip?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }
}
