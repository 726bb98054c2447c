/*
 * Passes one bet's event details as a Parcel: ids, boost flags, sport and competition, event name
 * and date, and an outright flag. writeToParcel and CREATOR must keep the same nine-field order.
 * Booleans travel as 1 or 0 ints and the date as a Serializable.
 */
package com.jaldavex.match.domain.model.bet

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class DorroTiaInfo(
    val id: Long,
    val matchId: Long,
    val isBoostedOdd: Boolean,
    val isMultiBoostEligible: Boolean,
    val sportId: String,
    val competitionId: Long,
    val eventName: String,
    val eventDate: Date?,
    val isOutright: Boolean
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DorroTiaInfo> {
            // sportId and eventName are asserted non-null on read, so a parcel holding null there
            // throws.
            override fun createFromParcel(parcel: Parcel): DorroTiaInfo = DorroTiaInfo(
                id = parcel.readLong(),
                matchId = parcel.readLong(),
                isBoostedOdd = parcel.readInt() != 0,
                isMultiBoostEligible = parcel.readInt() != 0,
                sportId = parcel.readString()!!,
                competitionId = parcel.readLong(),
                eventName = parcel.readString()!!,
                eventDate = parcel.readSerializable() as Date?,
                isOutright = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<DorroTiaInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(matchId)
        parcel.writeInt(if (isBoostedOdd) 1 else 0)
        parcel.writeInt(if (isMultiBoostEligible) 1 else 0)
        parcel.writeString(sportId)
        // competitionId sits between the two strings, so moving it would shift every later read.
        parcel.writeLong(competitionId)
        parcel.writeString(eventName)
        // eventDate may be null: writeSerializable accepts null, readSerializable returns it, and
        // the nullable cast keeps it.
        parcel.writeSerializable(eventDate)
        parcel.writeInt(if (isOutright) 1 else 0)
    }
}
