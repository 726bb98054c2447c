/*
 * Carries a home and away score across Android Parcels as two ints, written and read back through
 * the CREATOR companion.
 */
package com.jaldavex.mission.model.zenvaza

import android.os.Parcel
import android.os.Parcelable

data class FinalScore(
  val home: Int,
  val away: Int
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(home)
    parcel.writeInt(away)
  }

  companion object CREATOR : Parcelable.Creator<FinalScore> {
    /**
     * Reads home then away, matching the write order.
     */
    override fun createFromParcel(parcel: Parcel): FinalScore = FinalScore(
      parcel.readInt(),
      parcel.readInt()
    )

    override fun newArray(size: Int): Array<FinalScore?> = arrayOfNulls(size)
  }
}
