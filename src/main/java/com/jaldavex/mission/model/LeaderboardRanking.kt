/*
 * Holds one leaderboard row and moves it through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order with the same markers. Each nullable Int
 * and the nested prize details are preceded by a 1/0 presence flag, and the rewards list by its
 * size.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.LeaderboardReward

data class LeaderboardRanking(
    val pseudo: String?,
    val rank: Int?,
    val score: Int?,
    val prize: String?,
    val isMe: Boolean,
    val prizeDetails: LeaderboardRankingPrizeDetails?,
    val remainingRanks: Int,
    val rewards: List<LeaderboardReward>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it ==0) null else parcel.readInt() },
        parcel.readInt().let { if (it ==0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it==0) null else LeaderboardRankingPrizeDetails.createFromParcel(parcel) },
        parcel.readInt(),
        arrayListOf<LeaderboardReward>().apply {
            // The count is read once, when the range is built, and that many rewards are read
            // after it.
            for(idx in 0 until parcel.readInt()) {
                add(parcel.readParcelable<LeaderboardReward>(LeaderboardRanking::class.java.classLoader)!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pseudo)
        if (rank == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(rank) }
        if (score == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(score) }
        parcel.writeString(prize)
        parcel.writeInt(if (isMe) 1 else 0)
        if (prizeDetails == null) parcel.writeInt(0) else { parcel.writeInt(1); prizeDetails.writeToParcel(parcel, flags) }
        parcel.writeInt(remainingRanks)
        // The size goes first so the reader knows how many rewards to read back. An empty list
        // writes only 0.
        parcel.writeInt(rewards.size)
        rewards.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderboardRanking> {
        override fun createFromParcel(parcel: Parcel): LeaderboardRanking {
            return LeaderboardRanking(parcel)
        }

        override fun newArray(size: Int): Array<LeaderboardRanking?> {
            return arrayOfNulls(size)
        }
    }
}
