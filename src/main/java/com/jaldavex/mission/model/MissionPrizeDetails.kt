/*
 * Stores an optional prize type and amount, and parcels each as an int presence flag (1 present, 0
 * absent) followed by the value only when it is present.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable
import app.mission.mapping.MissionPrizeType

data class MissionPrizeDetails(
    val type: MissionPrizeType?,
    val amount: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (type != null) {
            out.writeInt(1)
            // The enum is written by name, so reading it back depends on the constant names being
            // the same for the writer and the reader.
            out.writeString(type.name)
        } else out.writeInt(0)

        if (amount != null) {
            out.writeInt(1)
            out.writeDouble(amount)
        } else out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionPrizeDetails> = MissionPrizeDetailsCreator()
    }

    class MissionPrizeDetailsCreator: Parcelable.Creator<MissionPrizeDetails> {
        override fun createFromParcel(parcel: Parcel): MissionPrizeDetails {

            // valueOf throws if the name read back is not a MissionPrizeType constant.
            val type = if (parcel.readInt() == 0) null else MissionPrizeType.valueOf(parcel.readString()!!)
            val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            return MissionPrizeDetails(type, amount)
        }

        override fun newArray(size: Int): Array<MissionPrizeDetails?> {
            return arrayOfNulls(size)
        }
    }

}
