/*
 * Carries a team's yellow and red card counts and parcels them as two ints, yellow first;
 * createFromParcel reads them back in that same order, so swapping either side silently swaps the
 * counts.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable

data class ScoreboardTeamCard(
    val yellowCount: Int,
    val redCount: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(yellowCount)
        out.writeInt(redCount)
    }

    class ScoreboardTeamCardCreator : Parcelable.Creator<ScoreboardTeamCard> {
        override fun createFromParcel(parcel: Parcel) = ScoreboardTeamCard(
            parcel.readInt(),
            parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<ScoreboardTeamCard>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreboardTeamCard> = ScoreboardTeamCardCreator()
    }
}
