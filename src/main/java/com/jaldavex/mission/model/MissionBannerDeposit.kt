/*
 * Holds the image, text and display options for a deposit banner and moves them through a Parcel.
 * Strings are written directly because Parcel stores null strings. The nullable Boolean and Int
 * are each preceded by a 1/0 presence flag.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable

data class MissionBannerDeposit(
    val backgroundImage: String?,
    val title: String?,
    val subtitle: String?,
    val shouldDisplay: Boolean?,
    val rewardLimit: Int?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it ==0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it ==0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // true writes 1, 1. false writes 1, 0. null writes only 0.
        if (shouldDisplay == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (shouldDisplay) 1 else 0) }
        // This uses the same flag scheme. rewardLimit = 0 writes 1, 0 and reads back as 0, not
        // null.
        if (rewardLimit == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(rewardLimit) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MissionBannerDeposit> {
        override fun createFromParcel(parcel: Parcel): MissionBannerDeposit {
            return MissionBannerDeposit(parcel)
        }

        override fun newArray(size: Int): Array<MissionBannerDeposit?> {
            return arrayOfNulls(size)
        }
    }
}
