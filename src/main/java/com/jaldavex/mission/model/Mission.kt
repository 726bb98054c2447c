/*
 * Describes a mission, possibly with nested child missions, and flattens it into an Android
 * Parcel. The write and read sides walk the fields in one fixed order. Optional values are
 * preceded by a 1/0 presence flag, and lists by their size. Children go through the same
 * writeToParcel and createFromParcel recursively, so a whole mission tree travels in one parcel.
 * The enums status and universe cross as their names.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable

import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.mission.model.display.MissionDisplay

import app.mission.mapping.MissionStatus

import universe.MissionUniverse

data class Mission(
    val identifier: String,
    val concreteMissionIdentifier: String?,
    val status: MissionStatus,
    val claimables: List<Claimable>,
    val startDate: Long?,
    val endDate: Long?,
    val startLocalTimestamp: Long,
    val endLocalTimestamp: Long,
    val display: MissionDisplay?,
    val children: List<Mission>?,
    val universe: MissionUniverse?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        MissionStatus.valueOf(parcel.readString()!!),
        ArrayList<Claimable>().apply {
            for (idx in 0 until parcel.readInt()) {
                // readParcelable uses the class name that writeParcelable stored, so each
                // Claimable implementation comes back as its own type.
                add(parcel.readParcelable(Mission::class.java.classLoader)!!)
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readParcelable<MissionDisplay>(Mission::class.java.classLoader),
        parcel.readInt().let {
            // Two markers are read here: a flag that tells null from present, then a count. A null
            // list reads back as null, and an empty list reads back as an empty ArrayList.
            if (it == 0) null
            else ArrayList<Mission>().apply {
                for (idx in 0 until parcel.readInt()) {
                    // Children are read with createFromParcel and have no class name in front,
                    // which matches the write side calling it.writeToParcel rather than
                    // writeParcelable.
                    add(Mission.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { if (it == 0) null else MissionUniverse.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(concreteMissionIdentifier)
        parcel.writeString(status.name)
        parcel.writeInt(claimables.size)
        claimables.forEach { parcel.writeParcelable(it, flags) }
        if (startDate == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(startDate) }
        if (endDate == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(endDate) }
        parcel.writeLong(startLocalTimestamp)
        parcel.writeLong(endLocalTimestamp)
        parcel.writeParcelable(display, flags)
        // For two children this writes 1, then 2, then each child's full field sequence in turn. A
        // null list writes only 0.
        if (children == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(children.size); children.forEach { it.writeToParcel(parcel, flags) } }
        if (universe == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(universe.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mission> {
        override fun createFromParcel(parcel: Parcel): Mission {
            return Mission(parcel)
        }

        override fun newArray(size: Int): Array<Mission?> {
            return arrayOfNulls(size)
        }
    }
}
