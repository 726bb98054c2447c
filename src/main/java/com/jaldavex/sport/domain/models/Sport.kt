/*
 * Carries a sport's data between Android components as a Parcelable. writeToParcel flattens the
 * fields into a fixed sequence, and CREATOR.createFromParcel reads that same sequence back. The
 * groups, the top marker and the pinned competitions are handed to their own CREATORs and
 * writeToParcel methods. Each list travels as its size followed by its elements.
 */
package com.jaldavex.sport.domain.models

import android.os.Parcel
import android.os.Parcelable

import layout.CompetitionLayout

data class Sport(
    val id: String,
    val competitionLayout: CompetitionLayout,
    val name: String,
    val position: Int,
    val competitionGroups: List<CompetitionGroup>,
    val top: Top,
    val pinnedCompetitions: List<PinnedCompetition>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sport> = object : Parcelable.Creator<Sport> {

            // Reads must follow the order in writeToParcel exactly, because one field out of place
            // shifts every later read.
            override fun createFromParcel(parcel: Parcel): Sport = Sport(
                parcel.readString()!!,
                CompetitionLayout.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                ArrayList<CompetitionGroup>().apply {
                    // The leading int is the element count: with 2 groups it reads 2, then two
                    // group records.
                    repeat(parcel.readInt()) {
                        add(CompetitionGroup.CREATOR.createFromParcel(parcel))
                    }
                },
                Top.CREATOR.createFromParcel(parcel),
                ArrayList<PinnedCompetition>().apply {
                    repeat(parcel.readInt()) {
                        add(PinnedCompetition.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<Sport?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(competitionLayout.name)
        out.writeString(name)
        out.writeInt(position)
        out.writeInt(competitionGroups.size)
        competitionGroups.forEach { it.writeToParcel(out, flags) }
        top.writeToParcel(out, flags)
        out.writeInt(pinnedCompetitions.size)
        pinnedCompetitions.forEach { it.writeToParcel(out, flags) }
    }
}
