/*
 * Parcelable my-bets display model. Its fields are written as title, body and then the status
 * enum's name, and read back in the same order. Body may be null. A null title or status, or a
 * status name with no matching BetStatus constant, makes reading throw.
 */
package com.jaldavex.mission.model.display

import android.os.Parcel
import android.os.Parcelable
import app.mission.mapping.BetStatus

data class MissionDisplayMyBets(
    val title: String,
    val body: String?,
    val status: BetStatus
): android.os.Parcelable {

    companion object CREATOR : Parcelable.Creator<MissionDisplayMyBets> {
        override fun createFromParcel(parcel: Parcel): MissionDisplayMyBets {
            return MissionDisplayMyBets(
                parcel.readString()!!,
                parcel.readString(),
                BetStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MissionDisplayMyBets?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(status.name)
    }
}
