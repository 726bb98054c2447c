/*
 * Holds a nullable partner and area pair that Android can pass through a Parcel, writing both
 * strings and rebuilding them through CREATOR; equality and hashing compare both values.
 */
package com.jaldavex.acquisition.domain

import android.os.Parcel
import android.os.Parcelable

class PartnerData(val partner: String?, val area: String?) : Parcelable {

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PartnerData) return false

    if (partner != other.partner) return false
    if (area != other.area) return false

    return true
  }

  override fun hashCode(): Int {
    var result = partner?.hashCode() ?: 0
    result = 31 * result + (area?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PartnerData(partner=$partner, area=$area)"
  }

  /**
   * Writes partner before area; createFromParcel reads in the same order, so changing one side
   * alone would swap the fields.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(partner)
    out.writeString(area)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PartnerData> = PartnerDataCreator()
  }

  class PartnerDataCreator : Parcelable.Creator<PartnerData> {
    override fun createFromParcel(parcel: Parcel): PartnerData = PartnerData(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<PartnerData?> = arrayOfNulls(size)
  }

}
