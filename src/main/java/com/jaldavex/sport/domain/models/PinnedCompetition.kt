/*
 * PinnedCompetition is a Parcelable data class that can refer to several competition ids.
 * writeToParcel and CREATOR must agree on field order, with the id list stored as a count plus
 * values and the optional date stored as a Serializable.
 */
package com.jaldavex.sport.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PinnedCompetition(
    val id: Long,
    val sportId: String,
    val name: String,
    val countryCode: String?,
    val competitionIds: List<Long>,
    val competitionDate: Date?,
    val displayImage: Boolean,
    val logoRatio: Double,
    val logoUrl: String,
) : Parcelable {

    /**
     * True for zero or one ids, so an empty competitionIds list still counts as single.
     */
    val isSingleCompetition: Boolean get() = competitionIds.size <= 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(sportId)
        out.writeString(name)
        // countryCode may be null: writeString accepts null and readString returns it, which is
        // why no !! is used when reading it back.
        out.writeString(countryCode)
        out.writeInt(competitionIds.size)
        competitionIds.forEach(out::writeLong)
        // A null date is written and read back as null, which matches the Date? cast in
        // createFromParcel.
        out.writeSerializable(competitionDate)
        out.writeInt(if (displayImage) 1 else 0)
        out.writeDouble(logoRatio)
        out.writeString(logoUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PinnedCompetition> = object : Parcelable.Creator<PinnedCompetition> {

            override fun createFromParcel(parcel: Parcel): PinnedCompetition {
                val id = parcel.readLong()
                val sportId = parcel.readString()!!
                val name = parcel.readString()!!
                val countryCode = parcel.readString()
                val competitionIdsCount = parcel.readInt()
                val competitionIds = ArrayList<Long>(competitionIdsCount)
                repeat(competitionIdsCount) { competitionIds += parcel.readLong() }
                // The remaining three fields are read inside the constructor call, where the
                // argument order follows the write order: displayImage, logoRatio, then logoUrl.
                val competitionDate = parcel.readSerializable() as Date?
                return PinnedCompetition(
                    id = id,
                    sportId = sportId,
                    name = name,
                    countryCode = countryCode,
                    competitionIds = competitionIds,
                    competitionDate = competitionDate,
                    displayImage = parcel.readInt() != 0,
                    logoRatio = parcel.readDouble(),
                    logoUrl = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PinnedCompetition?> = arrayOfNulls(size)
        }
    }
}
