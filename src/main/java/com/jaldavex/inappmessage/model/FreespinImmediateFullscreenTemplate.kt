/*
 * Holds the eight texts of an immediate free-spin fullscreen message and makes the object
 * Parcelable. writeToParcel writes all eight strings in declaration order, and the creator reads
 * them back positionally into the constructor. Because every field is a String, nothing in the
 * Parcel marks which value is which.
 */
package com.jaldavex.inappmessage.model

import android.os.Parcel
import android.os.Parcelable

data class FreespinImmediateFullscreenTemplate(
  override val name: String,
  val amount: String,
  val unit: String,
  val text: String,
  val action: String,
  val actionCta: String,
  val closeCtaText: String,
  val declineCtaText: String,
) : FullscreenTemplate, Parcelable {

  class FreespinImmediateFullscreenTemplateCreator : Parcelable.Creator<FreespinImmediateFullscreenTemplate> {
    /**
     * Reads are positional, so this order must match writeToParcel exactly; swapping two reads
     * would silently exchange fields, for example amount and unit, rather than fail.
     */
    override fun createFromParcel(parcel: Parcel) = FreespinImmediateFullscreenTemplate(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun newArray(size: Int): Array<FreespinImmediateFullscreenTemplate?> = arrayOfNulls(size)
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<FreespinImmediateFullscreenTemplate> = FreespinImmediateFullscreenTemplateCreator()
  }

  override fun describeContents() = 0

  /**
   * Adding a field means adding a write here and a read at the same position in createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(amount)
    out.writeString(unit)
    out.writeString(text)
    out.writeString(action)
    out.writeString(actionCta)
    out.writeString(closeCtaText)
    out.writeString(declineCtaText)
  }
}
