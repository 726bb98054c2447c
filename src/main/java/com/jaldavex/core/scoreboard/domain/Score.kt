/*
 * Pairs two contestant scores kept as strings and parcels them as two strings, contestant1 first.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable

public data class Score(
  val contestant1: String,
  val contestant2: String,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(contestant1)
    parcel.writeString(contestant2)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Score> = ScoreCreator()
  }

  public class ScoreCreator : Parcelable.Creator<Score> {
    /**
     * readString()!! throws if a null string was read, which writeToParcel cannot produce because
     * both properties are non-null.
     */
    public override fun createFromParcel(parcel: Parcel): Score = Score(
        contestant1 = parcel.readString()!!,
        contestant2 = parcel.readString()!!,
    )

    public override fun newArray(size: Int): Array<Score?> = arrayOfNulls(size)
  }
}
