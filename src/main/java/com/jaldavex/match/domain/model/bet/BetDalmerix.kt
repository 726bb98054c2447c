/*
 * Passes a bet's eligible missions, a welcome-offer flag and optional share-page title and image
 * URL between Android components as a Parcel. writeToParcel writes a mission count, then the
 * missions, the flag and both strings. CREATOR reads them back in that same order, so any change
 * on one side must be made on the other.
 */
package com.jaldavex.match.domain.model.bet

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.mission.model.MissionEligibility

data class BetDalmerix(
    val eligibleMissions: List<MissionEligibility.Eligible>,
    val welcomeOfferHasPlaceBetGoal: Boolean,
    val sharePageTitle: String?,
    val sharePageImageUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetDalmerix> {
            override fun createFromParcel(parcel: Parcel): BetDalmerix {
                val count = parcel.readInt()
                // Reads exactly the number of missions given by the count prefix. A mission that
                // reads back null makes the !! throw instead of being skipped.
                val missions = buildList<MissionEligibility.Eligible>(count) {
                    repeat(count) {
                        // Mission classes are resolved through this class's loader.
                        add(parcel.readParcelable<MissionEligibility.Eligible>(BetDalmerix::class.java.classLoader)!!)
                    }
                }

                return BetDalmerix(
                    eligibleMissions = missions,
                    welcomeOfferHasPlaceBetGoal = parcel.readInt() != 0,
                    sharePageTitle = parcel.readString(),
                    sharePageImageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BetDalmerix?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.eligibleMissions.size)
        this.eligibleMissions.forEach { mission -> dest.writeParcelable(mission, flags) }
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (welcomeOfferHasPlaceBetGoal) 1 else 0)
        dest.writeString(sharePageTitle)
        dest.writeString(sharePageImageUrl)
    }
}
