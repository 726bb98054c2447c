/*
 * Carries the optional last login date and the transaction totals to the dialog as a Parcelable;
 * the date is written first, then the transactions through their own writer, and the creator reads
 * them back in that same order.
 */
package com.jaldavex.alrador.model

import android.os.Parcel
import android.os.Parcelable
import app.providers2.Clock
import java.util.Date
import java.util.concurrent.TimeUnit

data class AlraDorData(
    private val lastLoginDate: Date?,
    val transactions: AlraDorTransactions
) : Parcelable {

    /**
     * Takes the millisecond gap from lastLoginDate to the clock's now and truncates it to whole
     * minutes, e.g. 150000 ms gives 2; with no date the result is 0.
     */
    fun minutesSinceLastLogin(systemWrapper: Clock): Long =
        lastLoginDate?.let {
            TimeUnit.MILLISECONDS.toMinutes(systemWrapper.now() - it.time)
        } ?: 0L

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeSerializable(lastLoginDate)
        transactions.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlraDorData> =
            object : Parcelable.Creator<AlraDorData> {

                override fun createFromParcel(parcel: Parcel): AlraDorData =
                    AlraDorData(
                        lastLoginDate = parcel.readSerializable() as Date?,
                        transactions = AlraDorTransactions.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<AlraDorData?> =
                    arrayOfNulls(size)
            }
    }
}
