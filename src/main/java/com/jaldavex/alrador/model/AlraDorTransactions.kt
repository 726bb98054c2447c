/*
 * Holds running winnings and losses totals with lastMvtId, parcelled as two doubles and then a
 * long, the order the creator must read back.
 */
package com.jaldavex.alrador.model

import android.os.Parcel
import android.os.Parcelable

data class AlraDorTransactions(
    val winnings: Double,
    val losses: Double,
    val lastMvtId: Long
) : Parcelable {

    /**
     * Sums winnings and losses but replaces lastMvtId with the increment's, e.g. (10.0, 4.0, 7) +
     * (2.5, 1.0, 9) gives (12.5, 5.0, 9).
     */
    operator fun plus(increment: AlraDorTransactions): AlraDorTransactions =
        copy(
            winnings = winnings + increment.winnings,
            losses = losses + increment.losses,
            lastMvtId = increment.lastMvtId
        )

    override fun describeContents(): Int = 0

    /**
     * Parcel reads are positional, so these three writes must stay in the same order as the reads
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(winnings)
        out.writeDouble(losses)
        out.writeLong(lastMvtId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlraDorTransactions> =
            object : Parcelable.Creator<AlraDorTransactions> {
                override fun createFromParcel(parcel: Parcel): AlraDorTransactions =
                    AlraDorTransactions(
                        winnings = parcel.readDouble(),
                        losses = parcel.readDouble(),
                        lastMvtId = parcel.readLong()
                    )

                override fun newArray(size: Int): Array<AlraDorTransactions?> =
                    arrayOfNulls(size)
            }
    }
}
