/*
 * Captures a timer state taken at snasphotTime, with every period detail optional, and serialises
 * it through a Parcel. Unlike ScoreboardTimer, it has no sport or event state, and periodType is
 * nullable, so that field also gets a presence flag. Parcel values are read back only by position,
 * so the write order and the read order must match exactly.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable
import match.PeriodType

data class TimerData(
    val snasphotTime: Long,
    val periodType: PeriodType? = null,
    val periodFullTimeMin: Int? = null,
    val elapsedTimeSec: Long? = null,
    val periodName: String? = null,
    val periodShortName: String? = null,
    val withSeconds: Boolean = false,
    val withHours: Boolean = false,
    val isAscending: Boolean = false,
    val isHidden: Boolean = false,
    val isPaused: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(snasphotTime)
        // Nullable values are preceded by a presence flag
        if (periodType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(periodType.name)
        }
        if (periodFullTimeMin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(periodFullTimeMin)
        }
        if (elapsedTimeSec == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(elapsedTimeSec)
        }
        out.writeString(periodName)
        out.writeString(periodShortName)
        // The five flags follow in declaration order, and the creator's five readInt() != 0 calls
        // map onto withSeconds through isPaused by position.
        out.writeInt(if (withSeconds) 1 else 0)
        out.writeInt(if (withHours) 1 else 0)
        out.writeInt(if (isAscending) 1 else 0)
        out.writeInt(if (isHidden) 1 else 0)
        out.writeInt(if (isPaused) 1 else 0)
    }

    class TimerDataCreator : Parcelable.Creator<TimerData> {
        override fun createFromParcel(parcel: Parcel) = TimerData(
            parcel.readLong(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws if the stored name matches no PeriodType constant, for example
                // after a constant is renamed between writing and reading.
                PeriodType.valueOf(parcel.readString()!!)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<TimerData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimerData> = TimerDataCreator()
    }
}
