/*
 * Carries a prize's type and amount through a Parcel. Each field is written behind a 1/0 presence
 * flag and read back in the same order.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable

import app.mission.mapping.MissionPrizeType

data class LeaderboardRankingPrizeDetails(
    val type: MissionPrizeType?,
    val amount: Double?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else MissionPrizeType.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null type writes only 0. Otherwise 1 is written, then the name, matching the
        // constructor.
        if (type == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(type.name) }
        if (amount == null )parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(amount) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardRankingPrizeDetails> {
        override fun createFromParcel(parcel: Parcel): LeaderboardRankingPrizeDetails {
            return LeaderboardRankingPrizeDetails(parcel)
        }

        override fun newArray(size: Int): Array<LeaderboardRankingPrizeDetails?> {
            return arrayOfNulls(size)
        }
    }
}
