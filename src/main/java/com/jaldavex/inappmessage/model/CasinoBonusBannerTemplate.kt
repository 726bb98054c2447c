/*
 * Holds the four strings of a casino bonus banner and moves them through a Parcel, written and
 * read in the order name, actionText, rewardText, ctaText.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class CasinoBonusBannerTemplate(
    override val name: String,
    val actionText: String,
    val rewardText: String,
    val ctaText: String,
) : Template {
    companion object CREATOR : Parcelable.Creator<CasinoBonusBannerTemplate> {
        override fun createFromParcel(parcel: Parcel): CasinoBonusBannerTemplate {
            return CasinoBonusBannerTemplate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Parcel calls this when it reads an array of these templates. It returns size nulls for
         * the reader to fill.
         */
        override fun newArray(size: Int): Array<CasinoBonusBannerTemplate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(actionText)
        parcel.writeString(rewardText)
        parcel.writeString(ctaText)
    }
}
