/*
 * Carries a mission's optional criteria and flattens them into a Parcel by hand, so they can
 * travel between Android components. writeToParcel and MissionConditionsCreator.createFromParcel
 * must visit the eleven fields in the same order, because a Parcel has no field names, only
 * position. Every nullable field except sportIds is preceded by an int flag: 0 means null, and 1
 * means the value follows. CREATOR exposes the creator where the framework expects it.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable

data class MissionConditions(
    val minStake: Double?,
    val minOdds: Double?,
    val minSelectionsCount: Int?,
    val matchIds: List<Long>?,
    val sportIds: List<String>?,
    val competitionIds: List<Long>?,
    val hasPlacedBet: Boolean?,
    val isLiveBet: Boolean?,
    val isFreebet: Boolean?,
    val minimumDepositAmount: Int?,
    val eligibleGamesCount: Int?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 then the value, or 0 alone; for example, minStake 5.0 writes 1, 5.0, while null
        // writes only 0.
        minStake?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        minOdds?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        minSelectionsCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // A list is written as flag, size, then each id: [7, 9] writes 1, 2, 7, 9, and an empty
        // list writes 1, 0, so it reads back as an empty list rather than null.
        matchIds?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { id -> parcel.writeLong(id) }
        } ?: parcel.writeInt(0)

        // No flag here, since writeStringList records null itself and createStringArrayList turns
        // that back into null.
        parcel.writeStringList(sportIds)

        competitionIds?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { id -> parcel.writeLong(id) }
        } ?: parcel.writeInt(0)

        // A present Boolean costs two ints, the flag then 1 or 0, so false writes 1, 0 while null
        // writes only 0.
        hasPlacedBet?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isLiveBet?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        isFreebet?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        minimumDepositAmount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        eligibleGamesCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    class MissionConditionsCreator : Parcelable.Creator<MissionConditions> {
        override fun createFromParcel(parcel: Parcel): MissionConditions {
            // Any nonzero flag counts as present, and each read must follow the write order
            // exactly, or every later field is taken from the wrong bytes.
            val minStake: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val minOdds: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val minSelectionsCount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val matchIds = if (parcel.readInt() == 0) {
                null
            } else {
                // The size was written just before the ids, so exactly that many longs are
                // consumed here.
                val size = parcel.readInt()
                ArrayList<Long>(size).apply {
                    repeat(size) {
                        add(parcel.readLong())
                    }
                }
            }
            // The string list must be read between matchIds and competitionIds, mirroring its
            // position in writeToParcel.
            val sportIds: List<String>? = parcel.createStringArrayList()
            val competitionIds = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Long>(size).apply {
                    repeat(size) {
                        add(parcel.readLong())
                    }
                }
            }
            // The second int maps back to a Boolean, where 1 is true and 0 is false.
            val hasPlacedBet: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isLiveBet: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isFreebet: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val minimumDepositAmount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val eligibleGamesCount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

            return MissionConditions(
                minStake,
                minOdds,
                minSelectionsCount,
                matchIds,
                sportIds,
                competitionIds,
                hasPlacedBet,
                isLiveBet,
                isFreebet,
                minimumDepositAmount,
                eligibleGamesCount
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MissionConditions>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionConditions> = MissionConditionsCreator()
    }
}
