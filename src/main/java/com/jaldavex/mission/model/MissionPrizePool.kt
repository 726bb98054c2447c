/*
 * Holds a prize pool with an optional type and a required amount, parcelled as a presence flag,
 * then the type name when present, then the amount.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable
import app.mission.mapping.MissionPrizeType

data class MissionPrizePool (
    val type: MissionPrizeType?,
    val amount: Double
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (type != null) {
            out.writeInt(1)
            out.writeString(type.name)
        } else out.writeInt(0)

        // The amount is not nullable, so it is written with no flag and is always read after the
        // type.
        out.writeDouble(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionPrizePool> = MissionPrizePoolCreator()
    }

    class MissionPrizePoolCreator : Parcelable.Creator<MissionPrizePool> {
        override fun createFromParcel(parcel: Parcel): MissionPrizePool {
            // A flag of 0 gives a null type, and any other value reads the name.
            val type = if (parcel.readInt() == 0) null else MissionPrizeType.valueOf(parcel.readString()!!)
            val amount = parcel.readDouble()
            return MissionPrizePool(type, amount)
        }

        override fun newArray(size: Int): Array<MissionPrizePool?> {
            return arrayOfNulls(size)
        }
    }
}
