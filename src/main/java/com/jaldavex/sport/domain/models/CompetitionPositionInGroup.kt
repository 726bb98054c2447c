/*
 * CompetitionPositionInGroup pairs a competition id with its position inside a group and parcels
 * the two values as one long followed by one int.
 */
package com.jaldavex.sport.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CompetitionPositionInGroup(
    val competitionId: Long,
    val positionInGroup: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written as long then int, and createFromParcel reads them back in the same order;
     * CompetitionGroup embeds these writes inline in its own parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(competitionId)
        out.writeInt(positionInGroup)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionPositionInGroup> =
            object : Parcelable.Creator<CompetitionPositionInGroup> {

                override fun createFromParcel(parcel: Parcel): CompetitionPositionInGroup {
                    return CompetitionPositionInGroup(
                        competitionId = parcel.readLong(),
                        positionInGroup = parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<CompetitionPositionInGroup?> = arrayOfNulls(size)
            }
    }
}
