/*
 * Holds one period of a match, with an optional index, its Score and an optional PeriodType, and
 * flattens it into an Android Parcel. Each nullable field is written as a 0 or 1 presence flag
 * followed by the value. The creator reads fields in exactly the write order, so the two methods
 * must change together.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable
import match.PeriodType

public data class Period(
  val periodIndex: Int?,
  val score: Score,
  val periodType: PeriodType?,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (periodIndex == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(periodIndex)
    }
    // Score is written inline with no class name, so the creator must call Score.CREATOR directly
    // at this point in the stream.
    score.writeToParcel(parcel, flags)
    if (periodType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The enum travels by name, and valueOf on read throws if that constant no longer exists.
      parcel.writeString(periodType.name)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Period> = PeriodCreator()
  }

  public class PeriodCreator : Parcelable.Creator<Period> {
    public override fun createFromParcel(parcel: Parcel): Period = Period(
        periodIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
        score = Score.CREATOR.createFromParcel(parcel),
        periodType = if (parcel.readInt() != 0) PeriodType.valueOf(parcel.readString()!!) else null,
    )

    public override fun newArray(size: Int): Array<Period?> = arrayOfNulls(size)
  }
}
