/*
 * Holds a bet's selections, stake and optional bonus values, and carries them across Android
 * Parcels in a hand-written format. writeToParcel writes each field in a fixed order,
 * BetCreator.createFromParcel reads them back in that same order, and CREATOR exposes the creator
 * so the platform can rebuild a Bet. Lists go as a count followed by the elements. Most nullable
 * values go as an int flag, with the value written only when the flag is 1, and booleans go as
 * ints. A field change must be made at the same position in both methods, or every later read
 * shifts.
 */
package com.jaldavex.galsavex.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

data class Bet(
    val selections: List<Selection>,
    val systemBetInfo: SystemBetInfo? = null,
    val amount: Double,
    val multipleBoostId: Long? = null,
    val isFreebet: Boolean,
    val tokenDelay: String? = null,
    val stake: BigDecimal? = null,
    val comboSelections: List<ComboSelection> = emptyList(),
    val betBuilderSelections: List<Selection> = emptyList(),
    val odds: Double? = null,
    val isEditable: Boolean? = null,
    val multiplusBonus: Double? = null,
    val multiplusPercentage: Double? = null,
    val isMultiplusBonusFreebet: Boolean = false,
    val noTaxOnStakeBonus: Double? = null
) : Parcelable {
    /**
     * Positions alone decide which value is read, because the parcel holds no field names.
     */
    class BetCreator : Parcelable.Creator<Bet> {
        override fun createFromParcel(parcel: Parcel): Bet {
            val selections: MutableList<Selection> = ArrayList()
            // The leading int is the element count, and a count of 0 leaves the list empty. Each
            // element is read by Selection.CREATOR, so Selection's own read and write must match
            // as well.
            parcel.readInt().run {
                for (i in 0 until this) {
                    selections.add(Selection.CREATOR.createFromParcel(parcel))
                }
            }
            // A flag of 0 means null. Any other flag reads a SystemBetInfo, which matches the 1
            // that the writer puts before a present value.
            val systemBetInfo = if (parcel.readInt() == 0) {
                null
            } else {
                SystemBetInfo.CREATOR.createFromParcel(parcel)
            }
            val amount = parcel.readDouble()
            val multipleBoostId =
                if (parcel.readInt() == 0) null else parcel.readLong()
            val isFreebet = parcel.readInt() != 0
            val tokenDelay = parcel.readString()
            // Read with readSerializable to match writeSerializable, so a null stake comes back as
            // null and a BigDecimal keeps its scale, with 10.50 staying 10.50.
            val stake = parcel.readSerializable() as BigDecimal?
            val comboSelections: MutableList<ComboSelection> = ArrayList()
            parcel.readInt().run {
                for (i in 0 until this) {
                    // parcelableCreator looks up ComboSelection's CREATOR, so its reading must
                    // match ComboSelection.writeToParcel.
                    comboSelections.add(parcelableCreator<ComboSelection>().createFromParcel(parcel))
                }
            }

            val builderSelections: MutableList<Selection> = ArrayList()
            parcel.readInt().run {
                for (i in 0 until this) {
                    builderSelections.add(Selection.CREATOR.createFromParcel(parcel))
                }
            }

            val odds =
                if (parcel.readInt() == 0) null else parcel.readDouble()
            // The presence flag is followed by the value, so null, false and true are read from
            // (0), (1, 0) and (1, 1).
            val isModifiable =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val multiplusBonus =
                if (parcel.readInt() == 0) null else parcel.readDouble()
            val multiplusPercentage =
                if (parcel.readInt() == 0) null else parcel.readDouble()
            // Not nullable, so it is a single int with no presence flag.
            val isMultiplusBonusFreeBet = parcel.readInt() != 0
            val noTaxOnStakeBonus =
                if (parcel.readInt() == 0) null else parcel.readDouble()
            return Bet(
                selections = selections,
                systemBetInfo = systemBetInfo,
                amount = amount,
                multipleBoostId = multipleBoostId,
                isFreebet = isFreebet,
                tokenDelay = tokenDelay,
                stake = stake,
                comboSelections = comboSelections,
                betBuilderSelections = builderSelections,
                odds = odds,
                isEditable = isModifiable,
                multiplusBonus = multiplusBonus,
                multiplusPercentage = multiplusPercentage,
                isMultiplusBonusFreebet = isMultiplusBonusFreeBet,
                noTaxOnStakeBonus = noTaxOnStakeBonus
            )
        }

        /**
         * Parcelable.Creator requires this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Bet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that no file descriptors are in the written content.
     */
    override fun describeContents() = 0

    /**
     * Order is selections, systemBetInfo, amount, multipleBoostId, isFreebet, tokenDelay, stake,
     * comboSelections, betBuilderSelections, odds, isEditable, then the multiplus fields and
     * noTaxOnStakeBonus. Two selections, no systemBetInfo and amount 5.0 start as int 2, both
     * selections, int 0, then double 5.0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many elements follow.
        out.writeInt(selections.size)
        selections.forEach {
            it.writeToParcel(out, flags)
        }
        if (systemBetInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            systemBetInfo.writeToParcel(out, flags)
        }
        out.writeDouble(amount)
        if (multipleBoostId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(multipleBoostId)
        }
        out.writeInt(if (isFreebet) 1 else 0)
        out.writeString(tokenDelay)
        // writeSerializable accepts null, which is why stake, unlike the other nullable fields,
        // needs no presence flag.
        out.writeSerializable(stake)

        out.writeInt(comboSelections.size)
        comboSelections.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(betBuilderSelections.size)
        betBuilderSelections.forEach {
            it.writeToParcel(out, flags)
        }

        if (odds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(odds)
        }

        if (isEditable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEditable) 1 else 0)
        }

        if (multiplusBonus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(multiplusBonus)
        }

        if (multiplusPercentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(multiplusPercentage)
        }

        // It sits between multiplusPercentage and noTaxOnStakeBonus, and the reader expects it at
        // exactly that point.
        out.writeInt(if (isMultiplusBonusFreebet) 1 else 0)

        if (noTaxOnStakeBonus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(noTaxOnStakeBonus)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bet> = BetCreator()
    }
}
