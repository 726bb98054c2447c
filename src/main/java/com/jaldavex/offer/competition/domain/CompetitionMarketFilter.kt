/*
 * Stores a competition market filter as three strings and makes it Parcelable by hand.
 * writeToParcel writes code, id and name in that order, and CREATOR reads them back in the same
 * order, so the two must change together.
 */
package com.jaldavex.offer.competition.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Filter on the markets of a competition, identified by its [code], [id] and [name].
 */
data class CompetitionMarketFilter(
    val code: String = "",
    val id: String = "",
    val name: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(id)
        out.writeString(name)
    }

    companion object {

        @Suppress("RedundantNullableReturnType", "unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionMarketFilter> = object : Parcelable.Creator<CompetitionMarketFilter> {

            // The reads follow the order used in writeToParcel. Each result is forced non-null
            // with !!, so a parcel slot holding null makes this throw.
            override fun createFromParcel(parcel: Parcel): CompetitionMarketFilter = CompetitionMarketFilter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )


            override fun newArray(size: Int): Array<CompetitionMarketFilter?> = arrayOfNulls(size)
        }
    }
}
