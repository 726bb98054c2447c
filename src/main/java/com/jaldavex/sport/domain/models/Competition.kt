/*
 * Competition is a Parcelable data class. writeToParcel flattens its fields, including two nested
 * Top values, into a Parcel, and CREATOR rebuilds it by reading the same fields back in exactly
 * the same sequence.
 */
package com.jaldavex.sport.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Competition(
    val id: Long,
    val name: String,
    val position: Int,
    val countryCode: String,
    val sportId: String,
    val hasOutright: Boolean,
    val hasOnlyOutright: Boolean,
    val seasonId: Int?,
    val displayImage: Boolean,
    val logoUrl: String,
    val logoRatio: Double,
    val allSportsTop: Top,
    val sportTop: Top,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Parcel data carries no field names, so the write order here must match the read order in
     * createFromParcel; booleans are written as 1 or 0 and read back as true for any non-zero int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeInt(position)
        out.writeString(countryCode)
        out.writeString(sportId)
        out.writeInt(if (hasOutright) 1 else 0)
        out.writeInt(if (hasOnlyOutright) 1 else 0)
        // Nullable seasonId uses a presence flag: null writes only 0, while seasonId 7 writes 1
        // then 7, and the reader reads the second int only when the flag is non-zero.
        if (seasonId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasonId)
        }
        out.writeInt(if (displayImage) 1 else 0)
        out.writeString(logoUrl)
        out.writeDouble(logoRatio)
        allSportsTop.writeToParcel(out, flags)
        sportTop.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Competition> = object : Parcelable.Creator<Competition> {

            override fun createFromParcel(parcel: Parcel): Competition {
                // Named arguments are evaluated in the order written, so this list must keep the
                // write order; the !! calls throw if a string field arrives as null.
                return Competition(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    position = parcel.readInt(),
                    countryCode = parcel.readString()!!,
                    sportId = parcel.readString()!!,
                    hasOutright = parcel.readInt() != 0,
                    hasOnlyOutright = parcel.readInt() != 0,
                    seasonId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    displayImage = parcel.readInt() != 0,
                    logoUrl = parcel.readString()!!,
                    logoRatio = parcel.readDouble(),
                    allSportsTop = Top.CREATOR.createFromParcel(parcel),
                    sportTop = Top.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<Competition?> = arrayOfNulls(size)
        }
    }
}
