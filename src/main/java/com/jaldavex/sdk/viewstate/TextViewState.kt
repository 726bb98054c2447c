/*
 * Parcelable value pairing a visibility flag with optional text. Equality, hashing and toString
 * cover both fields, and writeToParcel and CREATOR must keep the same field order.
 */
package com.jaldavex.sdk.viewstate

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class TextViewState(val visible: Boolean, val text: CharSequence? = null) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextViewState) return false
        if (visible != other.visible) return false
        return text == other.text
    }

    override fun hashCode(): Int {
        var result = visible.hashCode()
        // Null text contributes 0 to the hash, which agrees with equals treating two null texts as
        // equal.
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextViewState(visible=$visible, text=$text)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (visible) 1 else 0)
        TextUtils.writeToParcel(text, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextViewState> = object : Parcelable.Creator<TextViewState> {
            // Reads the visibility int first and the text second, mirroring writeToParcel;
            // swapping the order on either side would restore the wrong values.
            override fun createFromParcel(source: Parcel) =
                    TextViewState(source.readInt() != 0, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<TextViewState>(size)
        }
    }
}
