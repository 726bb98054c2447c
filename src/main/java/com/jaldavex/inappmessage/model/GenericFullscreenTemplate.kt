/*
 * Holds a generic fullscreen message and makes it Parcelable. Five required strings, an optional
 * sublineAction and an opt-out flag are written in that order, and the creator reads them back in
 * the same order. The flag travels as an int because the writes here use only strings and ints.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class GenericFullscreenTemplate(
    override val name: String,
    val amount: String,
    val action: String,
    val actionCta: String,
    val actionCtaLink: String,
    val sublineAction: String?,
    val hasCtaOptOut: Boolean = false
) : FullscreenTemplate, Parcelable {

    class GenericFullscreenTemplateCreator : Parcelable.Creator<GenericFullscreenTemplate> {
        override fun createFromParcel(parcel: Parcel) = GenericFullscreenTemplate(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<GenericFullscreenTemplate?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GenericFullscreenTemplate> = GenericFullscreenTemplateCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(amount)
        out.writeString(action)
        out.writeString(actionCta)
        out.writeString(actionCtaLink)
        out.writeString(sublineAction)
        out.writeInt(if (hasCtaOptOut) 1 else 0)
    }
}
