/*
 * Holds a multiple-bet bonus as a percent, an amount and a freebet flag, and is written to and
 * read from a Parcel by hand.
 */
package com.jaldavex.galsavex.domain.recap

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Multipleplus(val percent: Double, val amount: BigDecimal, val isFreebet: Boolean = false) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Fields are written as double, serialized BigDecimal, then int, and createFromParcel must read
   * them in exactly this order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeDouble(percent)
    out.writeSerializable(amount)
    // The flag is stored as 1 or 0, and any non-zero value reads back as true.
    out.writeInt(if (isFreebet) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<Multipleplus> {

    override fun createFromParcel(parcel: Parcel): Multipleplus = Multipleplus(parcel.readDouble(), parcel.readSerializable() as BigDecimal, parcel.readInt() != 0)

    override fun newArray(size: Int): Array<Multipleplus?> = arrayOfNulls(size)

  }

}
