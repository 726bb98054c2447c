/*
 * CompetitionGroup parcels its name, flatIndex and a list of CompetitionPositionInGroup entries.
 * The list is written as a count followed by each element, so the reader knows how many entries to
 * rebuild.
 */
package com.jaldavex.sport.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CompetitionGroup(
    val name: String,
    val flatIndex: Int,
    val competitionsIds: List<CompetitionPositionInGroup>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(flatIndex)
        // createFromParcel uses this size prefix to drive its loop; an empty list writes 0 and
        // reads back as an empty list.
        out.writeInt(competitionsIds.size)
        for (pos in competitionsIds) {
            pos.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionGroup> =
            object : Parcelable.Creator<CompetitionGroup> {

                override fun createFromParcel(parcel: Parcel): CompetitionGroup {
                    val name = parcel.readString()!!
                    val flatIndex = parcel.readInt()
                    val size = parcel.readInt()
                    // Capacity is preset from the stored count, and repeat reads exactly that many
                    // entries in the order they were written.
                    val competitionsIds = ArrayList<CompetitionPositionInGroup>(size)
                    repeat(size) {
                        competitionsIds += CompetitionPositionInGroup.CREATOR.createFromParcel(parcel)
                    }
                    return CompetitionGroup(name, flatIndex, competitionsIds)
                }

                override fun newArray(size: Int): Array<CompetitionGroup?> = arrayOfNulls(size)
            }
    }
}
