/*
 * Packs everything one mission card shows into a Parcel so it can pass between Android components.
 * writeToParcel emits fields in declaration order and puts an int presence marker before each
 * nullable number or nested object. The CREATOR companion reads the same sequence back to rebuild
 * the card. Nested rankings, images, reward, prize pool and prize use their own parcel code, so
 * any change in their layout shifts every later read.
 */
package com.jaldavex.mission.model.display

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.mission.model.LeaderboardRanking
import com.jaldavex.mission.model.MissionImages
import com.jaldavex.mission.model.MissionPrizePool
import com.jaldavex.mission.model.leaderboard.LeaderboardReward
import kotlinx.parcelize.parcelableCreator

data class MissionDisplayCard(
    val title: String,
    val previousTitle: String?,
    val body: String,
    val ctaTitle: String?,
    val deeplink: String?,
    val progress: Int?,
    val quantity: Int?,
    val leaderboardRankings: List<LeaderboardRanking>?,
    val contentImages: MissionImages?,
    val reward: LeaderboardReward?,
    val prizePool: MissionPrizePool?,
    val totalPlayers: Int,
    val pending: Int?,
    val prize: ChallengePrize?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Each nullable value is preceded by 0 (absent) or 1 (present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // title and body go through writeString like the nullable strings; the reader asserts them
        // non-null, which the constructor types guarantee.
        parcel.writeString(title)
        parcel.writeString(previousTitle)
        parcel.writeString(body)
        parcel.writeString(ctaTitle)
        parcel.writeString(deeplink)
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (leaderboardRankings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many rankings to read;
            // an empty list writes marker 1 and size 0, which reads back as an empty list, not
            // null.
            parcel.writeInt(leaderboardRankings.size)
            for (ranking in leaderboardRankings) {
                ranking.writeToParcel(parcel, flags)
            }
        }
        if (contentImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentImages.writeToParcel(parcel, flags)
        }
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, flags)
        }
        if (prizePool == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prizePool.writeToParcel(parcel, flags)
        }
        // totalPlayers is non-null and has no marker, so the reader must take it directly after
        // prizePool and before pending's marker.
        parcel.writeInt(totalPlayers)
        if (pending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pending)
        }
        if (prize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prize.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MissionDisplayCard> {
        /**
         * Named arguments are evaluated in the order written here, which keeps reads aligned with
         * writes; for example, progress null and quantity 3 are written as 0, 1, 3 and read back
         * as null and 3.
         */
        override fun createFromParcel(parcel: Parcel): MissionDisplayCard =
            MissionDisplayCard(
                title = parcel.readString()!!,
                previousTitle = parcel.readString(),
                body = parcel.readString()!!,
                ctaTitle = parcel.readString(),
                deeplink = parcel.readString(),
                progress = if (parcel.readInt() == 0) null else parcel.readInt(),
                quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                leaderboardRankings = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val rankings = ArrayList<LeaderboardRanking>(size)
                    repeat(size) {
                        // Each element uses LeaderboardRanking's own creator, mirroring the
                        // writeToParcel call made for each element on the write side.
                        rankings.add(LeaderboardRanking.CREATOR.createFromParcel(parcel))
                    }
                    rankings
                },
                contentImages = if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
                reward = if (parcel.readInt() == 0) null else LeaderboardReward.CREATOR.createFromParcel(parcel),
                prizePool = if (parcel.readInt() == 0) null else MissionPrizePool.CREATOR.createFromParcel(parcel),
                totalPlayers = parcel.readInt(),
                pending = if (parcel.readInt() == 0) null else parcel.readInt(),
                prize = if (parcel.readInt() != 0) ChallengePrize.CREATOR.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<MissionDisplayCard?> = arrayOfNulls(size)
    }
}
