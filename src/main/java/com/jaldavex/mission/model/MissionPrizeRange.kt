/*
 * Holds an optional from and to bound, each parcelled as a 1/0 presence int followed by the value
 * when present, and read back in the same order.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable

data class MissionPrizeRange(
    val from: Int?,
    val to: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (from != null) {
            out.writeInt(1)
            out.writeInt(from)
        } else out.writeInt(0)

        if (to != null) {
            out.writeInt(1)
            out.writeInt(to)
        } else out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionPrizeRange> = MissionPrizeRangeCreator()
    }

    class MissionPrizeRangeCreator: Parcelable.Creator<MissionPrizeRange> {
        override fun createFromParcel(parcel: Parcel): MissionPrizeRange {

            // Example: a range with from = 3 and to = null writes 1, 3, 0; reading gives from 3
            // and, because the next flag is 0, a null to.
            val from = if (parcel.readInt() == 0) null else parcel.readInt()
            val to = if (parcel.readInt() == 0) null else parcel.readInt()

            return MissionPrizeRange(from, to)
        }

        override fun newArray(size: Int): Array<MissionPrizeRange?> {
            return arrayOfNulls(size)
        }
    }
}
