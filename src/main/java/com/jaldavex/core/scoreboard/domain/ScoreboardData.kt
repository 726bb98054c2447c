/*
 * Describes one live scoreboard, with its id, type, timer and display status, exposes the id as a
 * paging key, and parcels all four fields in a fixed order. The creator must read the same order:
 * id, type with its class name, inline timer, then the status name.
 */
package com.jaldavex.core.scoreboard.domain

import android.os.Parcel
import android.os.Parcelable
import app.match.EventState
import com.jaldavex.core.paging.PageKeyProvider

public data class ScoreboardData(
  val liveId: Long,
  val type: ScoreboardType,
  val timer: ScoreboardTimer,
  val liveDisplayStatus: EventState,
) : PageKeyProvider, Parcelable {
  /**
   * The key is the id in decimal, for example liveId 42 gives "42".
   */
  public override fun getKey(): String = liveId.toString()

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(liveId)
    // Written with its class name so the creator can restore the concrete ScoreboardType through
    // the class loader.
    parcel.writeParcelable(type, flags)
    timer.writeToParcel(parcel, flags)
    // The status travels by name, and EventState.valueOf throws on read if that name is unknown.
    parcel.writeString(liveDisplayStatus.name)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ScoreboardData> = ScoreboardDataCreator()
  }

  public class ScoreboardDataCreator : Parcelable.Creator<ScoreboardData> {
    public override fun createFromParcel(parcel: Parcel): ScoreboardData = ScoreboardData(
        liveId = parcel.readLong(),
        type = parcel.readParcelable<ScoreboardType>(ScoreboardData::class.java.classLoader)!!,
        timer = ScoreboardTimer.CREATOR.createFromParcel(parcel),
        liveDisplayStatus = EventState.valueOf(parcel.readString()!!),
    )

    public override fun newArray(size: Int): Array<ScoreboardData?> = arrayOfNulls(size)
  }
}
