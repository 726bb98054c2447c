/*
 * Holds one leaderboard reward's three display strings and makes it Parcelable by hand, writing
 * and reading the fields in the same fixed order.
 */
package com.jaldavex.mission.model.leaderboard

import android.os.Parcel
import android.os.Parcelable

data class LeaderboardReward(
    val title: String,
    val amount: String,
    val tagLine: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(title)
        out.writeString(amount)
        out.writeString(tagLine)
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardReward> {
        /**
         * Reads the fields back in the order writeToParcel wrote them. A null string in the parcel
         * throws at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): LeaderboardReward =
            LeaderboardReward(
                title = parcel.readString()!!,
                amount = parcel.readString()!!,
                tagLine = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<LeaderboardReward?> = arrayOfNulls(size)
    }
}
