/*
 * Groups a gaming limit level with nine int caps for deposits, withdrawals, bets per product and
 * play time, and parcels them. The level is written first by its enum name, then the nine ints
 * follow in declaration order. createFromParcel reads by position, so reordering a write without
 * its matching read silently swaps values between fields.
 */
package com.jaldavex.feature.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.limits2.GamingLimitLevel

data class CustomLimitProfile(val profile: GamingLimitLevel = GamingLimitLevel.EMPTY, val weeklyMaxDeposit: Int = 0, val withdrawalThreshold:Int = 0, val weeklyMaxBetSport: Int = 0, val weeklyMaxBetTurf: Int = 0, val weeklyMaxBetPoker: Int = 0, val dailyMaxBetSport: Int = 0, val monthlyMaxBetSport: Int = 0, val dailyMaxTime: Int = 0, val monthlyMaxTime: Int = 0) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomLimitProfile> {
        /**
         * Arguments are positional and must follow the write order in writeToParcel. A missing
         * level string makes !! throw, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): CustomLimitProfile = CustomLimitProfile(
            GamingLimitLevel.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<CustomLimitProfile?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profile.name)
        parcel.writeInt(weeklyMaxDeposit)
        parcel.writeInt(withdrawalThreshold)
        parcel.writeInt(weeklyMaxBetSport)
        parcel.writeInt(weeklyMaxBetTurf)
        parcel.writeInt(weeklyMaxBetPoker)
        parcel.writeInt(dailyMaxBetSport)
        parcel.writeInt(monthlyMaxBetSport)
        parcel.writeInt(dailyMaxTime)
        parcel.writeInt(monthlyMaxTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
