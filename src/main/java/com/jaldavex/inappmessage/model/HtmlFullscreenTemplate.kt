/*
 * Holds an HTML fullscreen template's name, URL and optional call-to-action label and link, and
 * flattens them into a Parcel. writeToParcel and createFromParcel must keep the same four-string
 * order, or values would land in the wrong fields.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class HtmlFullscreenTemplate(
    override val name: String,
    val url: String,
    val actionCta: String?,
    val actionCtaLink: String?
) : FullscreenTemplate {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(actionCta)
        parcel.writeString(actionCtaLink)
    }

    companion object CREATOR : Parcelable.Creator<HtmlFullscreenTemplate> {
        /**
         * name and url are asserted with !!, so a null read in either of the first two slots
         * throws instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel) = HtmlFullscreenTemplate(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<HtmlFullscreenTemplate?> = arrayOfNulls(size)
    }
}
