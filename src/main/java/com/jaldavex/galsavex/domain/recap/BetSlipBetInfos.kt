/*
 * Holds the display data for one line of a bet recap: odds, stake, winnings, names, sport, date,
 * combo details and result. It is made Parcelable by hand. writeToParcel and
 * BetInfosCreator.createFromParcel walk the fields in exactly the same order, and any change to
 * one must be mirrored in the other. Booleans travel as ints 1/0. sportEnum and comboDetails are
 * preceded by an int presence flag, while nullable strings and the date rely on the Parcel calls
 * accepting null.
 */
package com.jaldavex.galsavex.domain.recap

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import app.parse.SportType
import java.util.ArrayList
import java.util.Date

data class BetSlipBetInfos(
    val isLive: Boolean = false,
    val odds: Double = 0.0,
    val multiplusEligible: Boolean = false,
    val stake: Double = 0.0,
    val potentialWinnings: Double = 0.0,
    val eventName: String = "",
    val competitionName: String = "",
    val marketName: String = "",
    val marketId: String = "",
    val selectionName: String = "",
    val contestant1: String? = null,
    val contestant2: String? = null,
    val sportEnum: SportType? = null,
    val hasLiveStreaming: Boolean = false,
    val date: Date? = null,
    val comboDetails: List<Parcelable?>? = null,
    val result: DorroTiaResult = DorroTiaResult.NotSet
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetSlipBetInfos> = BetInfosCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of writes below is the wire format that createFromParcel reads back field by
        // field.
        dest.writeInt((if (this.isLive) 1 else 0))
        dest.writeDouble(this.odds)
        dest.writeInt((if (this.multiplusEligible) 1 else 0))
        dest.writeDouble(this.stake)
        dest.writeDouble(this.potentialWinnings)
        dest.writeString(this.eventName)
        dest.writeString(this.competitionName)
        dest.writeString(this.marketName)
        dest.writeString(this.marketId)
        dest.writeString(this.selectionName)
        dest.writeString(this.contestant1)
        dest.writeString(this.contestant2)
        // The enum goes by name behind a 0/1 flag. The reader calls SportType.valueOf, which
        // throws if the name is not a constant of SportType.
        if (this.sportEnum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.sportEnum.name)
        }
        dest.writeInt((if (this.hasLiveStreaming) 1 else 0))
        // Date is written as a Serializable, and a null date is written as null and read back as
        // null.
        dest.writeSerializable(this.date)
        // The layout is the flag, then the size, then each element through writeParcelable. For
        // example, two combos give 1, 2, combo, combo; null gives just 0.
        if (this.comboDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.comboDetails.size)
            run {
                var i = 0
                val j = this.comboDetails!!.size
                while (i < j) {
                    dest.writeParcelable(comboDetails!!.get(i), flags)
                    i++
                }
            }
        }
        // result is written last. The reader applies !! to it, which matches the non-null property
        // type.
        dest.writeParcelable(this.result, flags)
    }

    class BetInfosCreator : Parcelable.Creator<BetSlipBetInfos> {
        /**
         * Each read consumes the next value the writer produced, so reading out of order shifts
         * every later field.
         */
        override fun createFromParcel(source: Parcel): BetSlipBetInfos {
            val isLive = ((source.readInt()) != 0)
            val odds = source.readDouble()
            val multiplusEligible = ((source.readInt()) != 0)
            val stake = source.readDouble()
            val potentialWinnings = source.readDouble()
            // These five strings were written from non-null properties. !! fails only if the
            // parcel is not the one writeToParcel produced.
            val eventName = source.readString()!!
            val competitionName = source.readString()!!
            val marketName = source.readString()!!
            val marketId = source.readString()!!
            val selectionName = source.readString()!!
            val contestant1 = source.readString()
            val contestant2 = source.readString()
            // A 0 flag yields null without reading a string, matching the writer's branch that
            // skips the name.
            val sportEnum =
                if ((source.readInt()) == 0) null else SportType.valueOf(source.readString()!!)
            val hasLiveStreaming = ((source.readInt()) != 0)

            @Suppress("DEPRECATION")
            val date = source.readSerializable() as Date?
            val comboDetails: ArrayList<Parcelable?>?
            if ((source.readInt()) == 0) {
                comboDetails = null
            } else {
                // The stored size drives the loop. For example, a size of 3 reads exactly 3
                // parcelables and leaves the reader positioned at the result.
                val size = source.readInt()
                val list = ArrayList<Parcelable?>(size)
                var i = 0
                while (i != size) {
                    @Suppress("DEPRECATION")
                    list.add(
                        source.readParcelable<Parcelable>(
                            BetSlipBetInfos::class.java.getClassLoader()
                        )
                    )
                    i++
                }
                comboDetails = list
            }

            @Suppress("DEPRECATION")
            val result = source.readParcelable<DorroTiaResult>(
                BetSlipBetInfos::class.java.getClassLoader()
            )!!
            return BetSlipBetInfos(
                isLive, odds, multiplusEligible, stake, potentialWinnings, eventName, competitionName,
                marketName, marketId, selectionName, contestant1, contestant2, sportEnum, hasLiveStreaming,
                date, comboDetails, result
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<BetSlipBetInfos?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
