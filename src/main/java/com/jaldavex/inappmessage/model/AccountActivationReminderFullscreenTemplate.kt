/*
 * Holds the six strings of a fullscreen activation reminder and moves them through an Android
 * Parcel. writeToParcel writes them in constructor order and CREATOR.createFromParcel reads them
 * back in that same order, so the two lists must change together.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class AccountActivationReminderFullscreenTemplate(
    override val name: String,
    val title1: String,
    val title2: String,
    val subtitle: String,
    val actionCta: String,
    val actionCtaLink: String,
) : FullscreenTemplate {
    companion object CREATOR : Parcelable.Creator<AccountActivationReminderFullscreenTemplate> {
        override fun createFromParcel(parcel: Parcel): AccountActivationReminderFullscreenTemplate {
            // Arguments are positional, so a field added or moved on one side silently shifts
            // every later value. A null string read here throws on the non-null assertion.
            return AccountActivationReminderFullscreenTemplate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AccountActivationReminderFullscreenTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title1)
        parcel.writeString(title2)
        parcel.writeString(subtitle)
        parcel.writeString(actionCta)
        parcel.writeString(actionCtaLink)
    }
}
