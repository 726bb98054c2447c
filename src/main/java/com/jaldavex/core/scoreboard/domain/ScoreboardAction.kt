/*
 * Defines a closed set of scoreboard actions, Occasion and Var, each holding one text string. Each
 * subtype parcels only that string and has its own CREATOR, so a reader must already know the
 * concrete subtype.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable

public sealed class ScoreboardAction : Parcelable {
  public data class Occasion(
    val text: String,
  ) : ScoreboardAction() {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The subtype is not written here; a caller using writeParcelable gets the class name
      // recorded for it.
      parcel.writeString(text)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Occasion> = OccasionCreator()
    }

    public class OccasionCreator : Parcelable.Creator<Occasion> {
      /**
       * readString()!! throws if a null string was read, but text is non-null, so writeToParcel
       * never writes null.
       */
      public override fun createFromParcel(parcel: Parcel): Occasion = Occasion(
          text = parcel.readString()!!,
      )

      public override fun newArray(size: Int): Array<Occasion?> = arrayOfNulls(size)
    }
  }

  public data class Var(
    val text: String,
  ) : ScoreboardAction() {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(text)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Var> = VarCreator()
    }

    public class VarCreator : Parcelable.Creator<Var> {
      public override fun createFromParcel(parcel: Parcel): Var = Var(
          text = parcel.readString()!!,
      )

      public override fun newArray(size: Int): Array<Var?> = arrayOfNulls(size)
    }
  }
}
