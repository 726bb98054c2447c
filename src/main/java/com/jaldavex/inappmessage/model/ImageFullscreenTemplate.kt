/*
 * Holds an image fullscreen template with the same four-string parcel layout as the HTML one: a
 * required name and URL, then an optional call-to-action label and link. The read side mirrors the
 * write order exactly.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class ImageFullscreenTemplate(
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

    companion object CREATOR : Parcelable.Creator<ImageFullscreenTemplate> {
        /**
         * A null in the name or url slot makes !! throw, while the two trailing nullable strings
         * are passed through unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = ImageFullscreenTemplate(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<ImageFullscreenTemplate?> = arrayOfNulls(size)
    }
}
