/*
 * Holds optional title, subtitle, call-to-action text, background image and line lists for a
 * full-screen view. It flattens them into a Parcel as four strings followed by two string lists,
 * and the CREATOR companion rebuilds them by reading in that same order.
 */
package com.jaldavex.mission.model.display

import android.os.Parcel
import android.os.Parcelable

data class FullscreenDisplay(
    val backgroundImage: String?,
    val ctaLabel: String?,
    val subtitle: String?,
    val title: String?,
    val subtitleLines: List<String>?,
    val titleLines: List<String>?,
) : android.os.Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, since the parcel records no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(ctaLabel)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeStringList(subtitleLines)
        parcel.writeStringList(titleLines)
    }


    companion object CREATOR : Parcelable.Creator<FullscreenDisplay> {
        override fun createFromParcel(parcel: Parcel): FullscreenDisplay {
            // createStringArrayList gives null when a null list was written, so absent line lists
            // stay null.
            return FullscreenDisplay(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FullscreenDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
