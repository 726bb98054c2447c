/*
 * Carries a prize label, an optional position range, optional prize details and a reward list, and
 * makes them Parcelable by hand. writeToParcel and createFromParcel must stay in step: a string,
 * then a presence flag and body for the range, the same for the details, then a count followed by
 * each reward.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.LeaderboardReward as MissionReward

data class MissionPrize(
    val prize: String?,
    val range: MissionPrizeRange?,
    val prizeDetails: MissionPrizeDetails?,
    val rewards: List<MissionReward>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prize)
        if (range != null) {
            out.writeInt(1)
            range.writeToParcel(out, flags)
        } else out.writeInt(0)

        if (prizeDetails != null) {
            out.writeInt(1)
            prizeDetails.writeToParcel(out, flags)
        } else out.writeInt(0)

        // The count tells the reader how many parcelables to read back, so an empty list writes
        // just 0.
        out.writeInt(rewards.size)
        rewards.onEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionPrize> = MissionPrizeCreator()
    }

    class MissionPrizeCreator: Parcelable.Creator<MissionPrize> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MissionPrize {

            val prize = parcel.readString()
            val range = if (parcel.readInt() == 0) null else MissionPrizeRange.CREATOR.createFromParcel(parcel)
            val details = if (parcel.readInt() == 0) null else MissionPrizeDetails.CREATOR.createFromParcel(parcel)
            val readRewardsSize = parcel.readInt()
            val newList = (0 until readRewardsSize).map {
                // The class loader of MissionPrize is passed so that the reward class can be found
                // when unparcelling.
                parcel.readParcelable<MissionReward>(MissionPrize::class.java.classLoader)
            }
            // Entries are kept as read, without a null check.
            return MissionPrize(prize, range, details, newList as List<MissionReward>)
        }

        override fun newArray(size: Int): Array<MissionPrize?> {
            return arrayOfNulls(size)
        }


    }
}
