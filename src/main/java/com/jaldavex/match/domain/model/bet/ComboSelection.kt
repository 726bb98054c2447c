/*
 * Value holding a market label and id, a selection label and id, and a DorroTiaResult, sent
 * through an Android Parcel. writeToParcel and the CREATOR must handle the five fields in the same
 * order, with result nested as its own Parcelable.
 */
package com.jaldavex.match.domain.model.bet

import android.os.Parcel
import android.os.Parcelable

data class ComboSelection(
    val marketLabel: String,
    val selectionLabel: String,
    val result: DorroTiaResult,
    val selectionId: String,
    val marketId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(marketLabel)
        out.writeString(selectionLabel)
        out.writeParcelable(result, flags)
        out.writeString(selectionId)
        out.writeString(marketId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComboSelection> =
            object : Parcelable.Creator<ComboSelection> {
                override fun newArray(size: Int): Array<ComboSelection?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel) =
                    ComboSelection(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable<DorroTiaResult>(ComboSelection::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
            }
    }
}
