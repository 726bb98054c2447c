/*
 * Parcelable banner data for a casino reward game, with the parcel code written by hand.
 * writeToParcel writes the six strings in declaration order, and the creator reads them back in
 * that same order, so the two must change together.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class CasinoRewardGameBannerTemplate(
  override val name: String,
  private val actionText: String,
  private val rewardText: String,
  private val ctaText: String? = null,
  private val backgroundUrl: String?,
  private val tncUrl: String,
) : Template, Parcelable {

  class CasinoRewardGameBannerTemplateCreator : Parcelable.Creator<CasinoRewardGameBannerTemplate> {
    /**
     * ctaText and backgroundUrl may be read as null; the other four are asserted non-null, so a
     * null read there throws.
     */
    override fun createFromParcel(parcel: Parcel) = CasinoRewardGameBannerTemplate(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readString()!!
    )

    override fun newArray(size: Int): Array<CasinoRewardGameBannerTemplate?> = arrayOfNulls(size)
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<CasinoRewardGameBannerTemplate> = CasinoRewardGameBannerTemplateCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(actionText)
    out.writeString(rewardText)
    out.writeString(ctaText)
    out.writeString(backgroundUrl)
    out.writeString(tncUrl)
  }
}
