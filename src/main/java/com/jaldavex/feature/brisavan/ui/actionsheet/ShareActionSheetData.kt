/*
 * Carries the two share-sheet labels as a Parcelable so they can travel in fragment arguments and
 * be restored with saved state.
 */
package com.jaldavex.feature.brisavan.ui.actionsheet

import android.os.Parcel
import android.os.Parcelable

data class ShareActionSheetData(
    val shareImageText: String,
    val shareBetText: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shareImageText)
        dest.writeString(shareBetText)
    }

    companion object CREATOR : Parcelable.Creator<ShareActionSheetData> {
        override fun createFromParcel(parcel: Parcel): ShareActionSheetData {
            // Reads the strings in the same order writeToParcel writes them; a null string fails
            // the non-null assertion.
            return ShareActionSheetData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShareActionSheetData?> {
            return arrayOfNulls(size)
        }
    }
}
