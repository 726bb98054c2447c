/*
 * Holds the four strings of an activation banner and copies them to and from a Parcel.
 * writeToParcel and CREATOR.createFromParcel both use the order name, actionText, appLink,
 * ctaText.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class AccountActivationV1BannerTemplate(
    override val name: String,
    val actionText: String,
    val appLink: String,
    val ctaText: String,
) : BannerTemplate {
    companion object CREATOR : Parcelable.Creator<AccountActivationV1BannerTemplate> {
        override fun createFromParcel(parcel: Parcel): AccountActivationV1BannerTemplate {
            // Reordering either side silently swaps fields, and a null string throws on the
            // non-null assertion.
            return AccountActivationV1BannerTemplate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AccountActivationV1BannerTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(actionText)
        parcel.writeString(appLink)
        parcel.writeString(ctaText)
    }
}
