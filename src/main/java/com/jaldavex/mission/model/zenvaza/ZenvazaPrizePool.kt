/*
 * Bundles the guess and super reward pools and parcels them by handing each to MissionPrizePool,
 * one after the other with no separators.
 */
package com.jaldavex.mission.model.zenvaza

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.mission.model.MissionPrizePool

data class ZenvazaPrizePool(
  val guessReward: MissionPrizePool,
  val superReward: MissionPrizePool
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    guessReward.writeToParcel(parcel, flags)
    superReward.writeToParcel(parcel, flags)
  }

  companion object CREATOR : Parcelable.Creator<ZenvazaPrizePool> {
    /**
     * The first read fills guessReward and the second superReward, so swapping the write order
     * would swap the pools.
     */
    override fun createFromParcel(parcel: Parcel): ZenvazaPrizePool = ZenvazaPrizePool(
      MissionPrizePool.CREATOR.createFromParcel(parcel),
      MissionPrizePool.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<ZenvazaPrizePool?> = arrayOfNulls(size)
  }
}
