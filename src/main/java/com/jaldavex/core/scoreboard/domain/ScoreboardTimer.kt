/*
 * Describes how a live scoreboard clock is shown for a sport and event state: the period, its full
 * time, elapsed time, labels and display flags such as seconds, hours, direction, hidden and
 * paused. writeToParcel flattens it into a fixed sequence of strings, ints and a long.
 * ScoreboardTimerCreator reads that same sequence back by position, so adding or reordering a
 * field means changing both places.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable
import app.match.EventState
import match.PeriodType
import app.parse.SportType

data class ScoreboardTimer(
    val sportEnum: SportType,
    val liveDisplayStatus: EventState,
    val periodType: PeriodType = PeriodType.None,
    val periodFullTime: Int? = 0,
    val elapsedTime: Long? = null,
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
        out.writeString(sportEnum.name)
        out.writeString(liveDisplayStatus.name)
        out.writeString(periodType.name)
        // Nullable values are preceded by a presence flag
        if (periodFullTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(periodFullTime)
        }
        if (elapsedTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(elapsedTime)
        }
        // writeString accepts null and readString returns it, so the label strings need no
        // presence flag.
        out.writeString(periodName)
        out.writeString(periodShortName)
        // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (withSeconds) 1 else 0)
        out.writeInt(if (withHours) 1 else 0)
        out.writeInt(if (isAscending) 1 else 0)
        out.writeInt(if (isHidden) 1 else 0)
        out.writeInt(if (isPaused) 1 else 0)
    }

    class ScoreboardTimerCreator : Parcelable.Creator<ScoreboardTimer> {
        override fun createFromParcel(parcel: Parcel) = ScoreboardTimer(
            SportType.valueOf(parcel.readString()!!),
            EventState.valueOf(parcel.readString()!!),
            PeriodType.valueOf(parcel.readString()!!),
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
        override fun newArray(size: Int) = arrayOfNulls<ScoreboardTimer>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreboardTimer> = ScoreboardTimerCreator()
    }
}
