/*
 * Holds a birthday fullscreen message and parcels it in constructor order. Only sublineAction may
 * be null.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class BirthdayFullscreenTemplate(
    override val name: String,
    val amount: String,
    val action: String,
    val actionCta: String,
    val actionCtaLink: String,
    val sublineAction: String?,
) : Template {
    companion object CREATOR : Parcelable.Creator<BirthdayFullscreenTemplate> {
        override fun createFromParcel(parcel: Parcel): BirthdayFullscreenTemplate {
            // The last read has no non-null assertion, so a null sublineAction comes back as null.
            // A null in any earlier string throws.
            return BirthdayFullscreenTemplate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BirthdayFullscreenTemplate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(amount)
        parcel.writeString(action)
        parcel.writeString(actionCta)
        parcel.writeString(actionCtaLink)
        parcel.writeString(sublineAction)
    }
}
