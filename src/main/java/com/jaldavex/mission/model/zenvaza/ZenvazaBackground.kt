/*
 * Moves optional base and lights image sets through a Parcel, marking each with a presence flag
 * and handing present values to MissionImages; CREATOR reads flags and payloads back in the same
 * order.
 */
package com.jaldavex.mission.model.zenvaza

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.mission.model.MissionImages
import kotlinx.parcelize.parcelableCreator

data class ZenvazaBackground(
  val base: MissionImages?,
  val lights: MissionImages?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes 1 then the payload when base is set, otherwise only 0; lights follows the same
    // scheme.
    base?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, flags)
    } ?: parcel.writeInt(0)
    lights?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, flags)
    } ?: parcel.writeInt(0)
  }

  companion object CREATOR : Parcelable.Creator<ZenvazaBackground> {
    override fun createFromParcel(parcel: Parcel): ZenvazaBackground = ZenvazaBackground(
      if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<MissionImages>().createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<ZenvazaBackground?> = arrayOfNulls(size)
  }
}
