/*
 * Combines an EventScoreboard, defaulting to Light, with optional ScoreboardData and parcels both.
 * The event carries its class name in the parcel, and data uses a presence flag.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable

public data class Scoreboard(
  val event: EventScoreboard = EventScoreboard.Light(),
  val data: ScoreboardData? = null,
) : Parcelable {
  public fun hasData(): Boolean = data != null

  // Live while the data's display status is running, started or suspended (GUESS)
  public val isLive: Boolean get() = data != null && data.liveDisplayStatus != app.match.EventState.Ended

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeParcelable records the concrete class, so the creator can restore the right
    // EventScoreboard subtype through the class loader.
    parcel.writeParcelable(event, flags)
    // A 0 flag means no data follows, so the creator skips ScoreboardData entirely.
    if (data == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      data.writeToParcel(parcel, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Scoreboard> = ScoreboardCreator()
  }

  public class ScoreboardCreator : Parcelable.Creator<Scoreboard> {
    public override fun createFromParcel(parcel: Parcel): Scoreboard = Scoreboard(
        event = parcel.readParcelable<EventScoreboard>(Scoreboard::class.java.classLoader)!!,
        data = if (parcel.readInt() == 0) null else ScoreboardData.CREATOR.createFromParcel(parcel),
    )

    public override fun newArray(size: Int): Array<Scoreboard?> = arrayOfNulls(size)
  }
}
