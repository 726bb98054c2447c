/*
 * Holds the image, link and tooltip address for a top-bets banner and round-trips them through a
 * Parcel. The nullable Boolean is stored as a presence flag followed by its value.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable

data class MissionBannerTopBets(
    val backgroundImage: String?,
    val shouldDisplay: Boolean?,
    val applink: String?,
    val tooltipUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it ==0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        // The argument is evaluated before the outer writeInt runs. When shouldDisplay is set, the
        // inner writeInt(1) writes the flag first, then the outer call writes 1 or 0. When it is
        // null, only 0 is written. So true yields 1, 1, which matches the constructor's two reads.
        parcel.writeInt(if (shouldDisplay == null) 0 else { parcel.writeInt(1); if (shouldDisplay) 1 else 0 })
        parcel.writeString(applink)
        parcel.writeString(tooltipUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MissionBannerTopBets> {
        override fun createFromParcel(parcel: Parcel): MissionBannerTopBets {
            return MissionBannerTopBets(parcel)
        }

        override fun newArray(size: Int): Array<MissionBannerTopBets?> {
            return arrayOfNulls(size)
        }
    }
}
