/*
 * Holds the free-ticket bonus fields and parcels them in a fixed order: amount, max stake, game
 * id, reward id, then the liquidity flag.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable

data class PokerBonus(
    val freeticketAmount: Int,
    val freeticketMaxStake: Double,
    val freeticketGameId: String,
    val freeticketRewardId: String,
    val freeticketShareLiquidity: Boolean
) : Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(freeticketAmount)
        out.writeDouble(freeticketMaxStake)
        out.writeString(freeticketGameId)
        out.writeString(freeticketRewardId)
        // The flag goes out as 1 or 0 and is read back as true for any non-zero int.
        out.writeInt(if (freeticketShareLiquidity) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PokerBonus> = PokerBonusCreator()
    }

    class PokerBonusCreator : Parcelable.Creator<PokerBonus> {
        override fun createFromParcel(parcel: Parcel): PokerBonus {
            // Named arguments are evaluated in source order, which must match the write order in
            // writeToParcel.
            return PokerBonus(
                freeticketAmount = parcel.readInt(),
                freeticketMaxStake = parcel.readDouble(),
                freeticketGameId = parcel.readString()!!,
                freeticketRewardId = parcel.readString()!!,
                freeticketShareLiquidity = parcel.readInt() != 0
                )
        }

        override fun newArray(size: Int): Array<PokerBonus?> {
            return arrayOfNulls(size)
        }
    }
}
