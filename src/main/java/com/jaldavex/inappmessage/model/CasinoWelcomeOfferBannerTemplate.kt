/*
 * Holds a welcome-offer banner's name and three private texts and makes it Parcelable:
 * writeToParcel writes the four strings in declaration order, and the nested creator, reached
 * through CREATOR, reads them back in that order to build an equal instance.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class CasinoWelcomeOfferBannerTemplate(
  override val name: String,
  private val actionText: String,
  private val rewardText: String,
  private val ctaText: String,
) : Template, Parcelable {

  class CasinoWelcomeOfferBannerTemplateCreator : Parcelable.Creator<CasinoWelcomeOfferBannerTemplate> {
    /**
     * Each read is asserted non-null, so a null string in the Parcel throws a NullPointerException
     * here instead of yielding a template.
     */
    override fun createFromParcel(parcel: Parcel) = CasinoWelcomeOfferBannerTemplate(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun newArray(size: Int): Array<CasinoWelcomeOfferBannerTemplate?> = arrayOfNulls(size)
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<CasinoWelcomeOfferBannerTemplate> = CasinoWelcomeOfferBannerTemplateCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(actionText)
    out.writeString(rewardText)
    out.writeString(ctaText)
  }
}
