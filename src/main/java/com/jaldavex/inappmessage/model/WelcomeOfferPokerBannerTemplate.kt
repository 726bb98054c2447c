/*
 * Holds a banner template's name, banner URL, optional tooltip URL and deeplink, and writes them
 * to a Parcel. createFromParcel reads them back in the same order, so the two methods must change
 * together.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class WelcomeOfferPokerBannerTemplate(
    override val name: String,
    val bannerUrl: String,
    val bannerTooltipUrl: String?,
    val deeplink: String
) : BannerTemplate {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bannerUrl)
        parcel.writeString(bannerTooltipUrl)
        parcel.writeString(deeplink)
    }

    companion object CREATOR : Parcelable.Creator<WelcomeOfferPokerBannerTemplate> {
        /**
         * Only the third read may be null; name, bannerUrl and deeplink use !!, so a null in any
         * of those slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = WelcomeOfferPokerBannerTemplate(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<WelcomeOfferPokerBannerTemplate?> = arrayOfNulls(size)
    }
}
