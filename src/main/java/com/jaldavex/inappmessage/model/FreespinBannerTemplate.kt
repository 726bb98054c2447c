/*
 * Holds a free-spin banner's name and three private texts and carries them through a Parcel:
 * writeToParcel writes four strings, and the creator reads them back in the same order to rebuild
 * the template.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class FreespinBannerTemplate(
  override val name: String,
  private val actionText: String,
  private val rewardText: String,
  private val ctaText: String
) : Template, Parcelable {

  class FreespinBannerTemplateCreator : Parcelable.Creator<FreespinBannerTemplate> {
    override fun createFromParcel(parcel: Parcel) = FreespinBannerTemplate(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun newArray(size: Int): Array<FreespinBannerTemplate?> = arrayOfNulls(size)
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<FreespinBannerTemplate> = FreespinBannerTemplateCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(actionText)
    out.writeString(rewardText)
    out.writeString(ctaText)
  }
}
