/*
 * Carries the text, button labels and flags for a message dialog and flattens them to a Parcel.
 * writeToParcel and CREATOR must stay in step: each field is written and read in one fixed order,
 * so adding or moving a property means changing both.
 */
package com.jaldavex.sdk.message

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.ui.dialog.OutcomeBias

data class AppMessageData(
    val title: CharSequence? = null,
    val message: CharSequence? = null,
    val isMessageClickable: Boolean = false,
    val buttonsWidthFormat: OutcomeBias = OutcomeBias.FIFTY_FIFTY,
    val positiveBtnText: String? = null,
    val negativeBtnText: String? = null,
    val dismissable: Boolean = true,
    val isPrompt: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TextUtils writes the CharSequence with its parcelable spans, which plain writeString
        // would drop.
        TextUtils.writeToParcel(this.title, parcel, flags)
        TextUtils.writeToParcel(this.message, parcel, flags)
        parcel.writeInt(if (isMessageClickable) 1 else 0)
        // Stored by constant name and read back with valueOf, so renaming a constant makes
        // previously written parcels fail to decode.
        parcel.writeString(buttonsWidthFormat.name)
        parcel.writeString(positiveBtnText)
        parcel.writeString(negativeBtnText)
        parcel.writeInt(if (this.dismissable) 1 else 0)
        parcel.writeInt(if (isPrompt) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppMessageData> = object : Parcelable.Creator<AppMessageData> {
            override fun createFromParcel(parcel: Parcel): AppMessageData {
                // Reads fields in the exact order they were written; each boolean comes back true
                // for any nonzero int.
                return AppMessageData(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    OutcomeBias.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AppMessageData?> = arrayOfNulls(size)
        }
    }
}
