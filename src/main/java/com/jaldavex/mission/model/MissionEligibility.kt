/*
 * Models whether a mission applies to a bet. Eligible carries the bonus identity, the stake and
 * odds thresholds, the reward figures and optional display data, while Ineligible carries no
 * state. Eligible parcels itself by hand: writeToParcel and EligibleCreator handle the fields in
 * one shared order. Each optional number or nested object is preceded by an int flag, 0 for null
 * and 1 for present.
 */
package com.jaldavex.mission.model

import android.os.Parcel
import android.os.Parcelable
import bonus.BonusType
import com.jaldavex.mission.model.display.MissionDisplayBetSlip
import com.jaldavex.mission.model.display.MissionDisplayMyBets
import java.math.BigDecimal

sealed class MissionEligibility {

    data class Eligible(
        val identifier: String,
        val type: BonusType,
        val minStake: BigDecimal,
        val minOdds: BigDecimal,
        val minSelectionsCount: Int?,
        val rewardAmount: Double?,
        val rewardPercentage: Double,
        val rewardLimit: Double,
        val icon: String?,
        val betSlip: MissionDisplayBetSlip?,
        val myBets: MissionDisplayMyBets?
    ) : MissionEligibility(), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // The enum is stored by its name and rebuilt with valueOf, which throws for a name
            // that no BonusType constant has.
            parcel.writeString(type.name)
            // BigDecimal goes through Java serialization and is cast back on read, which keeps
            // both its exact value and its scale.
            parcel.writeSerializable(minStake)
            parcel.writeSerializable(minOdds)

            minSelectionsCount?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            rewardAmount?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)

            // These two Doubles are non-null, so they are written without a flag.
            parcel.writeDouble(rewardPercentage)
            parcel.writeDouble(rewardLimit)

            // writeString encodes null itself, so icon needs no flag.
            parcel.writeString(icon)

            // Each nested object writes its own fields inline after the flag, so reading works
            // only if that type's CREATOR consumes exactly what its writeToParcel produced.
            betSlip?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)

            myBets?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Eligible> = EligibleCreator()
        }

        class EligibleCreator : Parcelable.Creator<Eligible> {

            /**
             * identifier and type use !!, which holds because writeToParcel always writes non-null
             * strings for both.
             */
            override fun createFromParcel(parcel: Parcel) = Eligible(
                identifier = parcel.readString()!!,
                type = BonusType.valueOf(parcel.readString()!!),
                minStake = parcel.readSerializable() as BigDecimal,
                minOdds = parcel.readSerializable() as BigDecimal,
                minSelectionsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                rewardAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                rewardPercentage = parcel.readDouble(),
                rewardLimit = parcel.readDouble(),
                icon = parcel.readString(),
                betSlip = if (parcel.readInt() == 0) null else MissionDisplayBetSlip.CREATOR.createFromParcel(parcel),
                myBets = if (parcel.readInt() == 0) null else MissionDisplayMyBets.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Eligible>(size)
        }
    }

    /**
     * A stateless singleton that is not Parcelable, unlike Eligible.
     */
    object Ineligible : MissionEligibility()
}
