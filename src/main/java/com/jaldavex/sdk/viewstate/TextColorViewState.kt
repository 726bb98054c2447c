/*
 * Parcelable value holding a visibility flag, a color and optional text, with equality and hashing
 * that compare all three fields. The parcel layout is fixed: visible as an int, then color, then
 * text through TextUtils. CREATOR reads the fields back in exactly that order.
 */
package com.jaldavex.sdk.viewstate

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class TextColorViewState(
        val visible: Boolean,
        val color: Int = android.R.color.transparent,
        val text: CharSequence? = null) :
        Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextColorViewState) return false
        if (visible != other.visible) return false
        if (color != other.color) return false
        return text == other.text
    }

    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextColorViewState(visible=$visible, color=$color, text=$text)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is written as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (visible) 1 else 0)
        dest.writeInt(color)
        TextUtils.writeToParcel(text, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextColorViewState> = object : Parcelable.Creator<TextColorViewState> {
            // Constructor arguments are evaluated left to right, so the three reads consume the
            // parcel in the order writeToParcel wrote it.
            override fun createFromParcel(source: Parcel) =
                    TextColorViewState(source.readInt() != 0, source.readInt(), TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<TextColorViewState?>(size)
        }
    }
}
