/*
 * Summary of a placed bet slip: bet ids, slip type, selections to remove, odds and totals as
 * BigDecimal, per-line BetSlipBetInfos, flags, and optional bonus and boost data. It is Parcelable
 * by hand, and writeToParcel and BetSlipRecapCreator.createFromParcel must keep identical field
 * order. Lists of Selection and BetSlipBetInfos are written as a count followed by each item's own
 * writeToParcel. The reader rebuilds them by calling that type's CREATOR directly, so no class
 * name goes into the parcel for them. Enums travel as names, BigDecimal and Date as Serializable,
 * and multipleplus and boostedOdds behind 0/1 presence flags.
 */
package com.jaldavex.galsavex.domain.recap

import android.os.Parcel
import android.os.Parcelable
import app.bet.model.BetLiveType
import app.bet.model.DorroTiaType
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.mission.model.MissionEligibility
import java.math.BigDecimal
import java.util.Date

data class BetSlipRecap(
    val betIds: List<String>,
    val betSlipType: DorroTiaType,
    val selectionsToRemove: List<Selection>,
    val odds: BigDecimal,
    val betInfos: List<BetSlipBetInfos>,
    val totalStake: BigDecimal,
    val totalWinning: BigDecimal,
    val totalWinningWithoutBonus: BigDecimal,
    val hasNoTaxOnStakeBonus: Boolean = false,
    val isLive: BetLiveType,
    val isCashout: Boolean,
    val sportName: String?,
    val isFreebet: Boolean,
    val hasSetAutoAccept: Boolean,
    val isChallengeEligible: Boolean,
    val contestant1: String? = null,
    val contestant2: String? = null,
    val isEligibleMultiplus: Boolean = false,
    val welcomeOfferEligible: MissionEligibility.Eligible? = null,
    val safebetEligible: MissionEligibility.Eligible? = null,
    val multipleplus: Multipleplus? = null,
    val boostedOdds: BoostedOdds? = null,
    val reference: String? = null,
    val isFromTuto: Boolean = false,
    val isUpdateBet: Boolean = false,
    val date: Date? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The reader uses createStringArrayList and !!, which matches this non-null list.
        parcel.writeStringList(betIds)
        // Restored with DorroTiaType.valueOf, which throws for a name the enum lacks.
        parcel.writeString(betSlipType.name)
        parcel.writeInt(selectionsToRemove.size)
        // Items are written inline rather than through writeParcelable, so the count written just
        // before tells the reader how many Selection.CREATOR calls to make.
        selectionsToRemove.forEach { it.writeToParcel(parcel, flags) }
        // A BigDecimal round-trips with its scale through serialization, so 2.50 comes back as
        // 2.50. The reader casts without a null check.
        parcel.writeSerializable(odds)
        parcel.writeInt(betInfos.size)
        // Written inline the same way as the selections; the reader uses BetSlipBetInfos.CREATOR
        // the same number of times.
        betInfos.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeSerializable(totalStake)
        parcel.writeSerializable(totalWinning)
        parcel.writeSerializable(totalWinningWithoutBonus)
        parcel.writeInt(if (hasNoTaxOnStakeBonus) 1 else 0)
        parcel.writeString(isLive.name)
        parcel.writeInt(if (isCashout) 1 else 0)
        parcel.writeString(sportName)
        parcel.writeInt(if (isFreebet) 1 else 0)
        parcel.writeInt(if (hasSetAutoAccept) 1 else 0)
        parcel.writeInt(if (isChallengeEligible) 1 else 0)
        parcel.writeString(contestant1)
        parcel.writeString(contestant2)
        parcel.writeInt(if (isEligibleMultiplus) 1 else 0)
        // writeParcelable accepts null here, and readParcelable returns null for it, so these two
        // need no explicit flag.
        parcel.writeParcelable(welcomeOfferEligible, flags)
        parcel.writeParcelable(safebetEligible, flags)
        // The flag is needed because the nested writeToParcel cannot represent null; the reader
        // tests it before calling Multipleplus.CREATOR.
        if (multipleplus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            multipleplus.writeToParcel(parcel, flags)
        }
        if (boostedOdds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            boostedOdds.writeToParcel(parcel, flags)
        }
        // Nullable strings rely on writeString/readString carrying null.
        parcel.writeString(reference)
        parcel.writeInt(if (isFromTuto) 1 else 0)
        parcel.writeInt(if (isUpdateBet) 1 else 0)
        // date is last and may be null; the reader casts to Date?.
        parcel.writeSerializable(date)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetSlipRecap> = BetSlipRecapCreator()
    }

    class BetSlipRecapCreator : Parcelable.Creator<BetSlipRecap> {
        override fun createFromParcel(parcel: Parcel): BetSlipRecap {
            // The reads below mirror writeToParcel line for line.
            val betId = parcel.createStringArrayList()
            val betSlipType = DorroTiaType.valueOf(parcel.readString()!!)
            val selectionSize = parcel.readInt()
            // The count read above sets the number of CREATOR calls. With selectionSize 2, two
            // Selection objects are read from consecutive positions.
            val selection = ArrayList<Selection>(selectionSize).apply {
                for (i in 0 until selectionSize) add(Selection.CREATOR.createFromParcel(parcel))
            }
            // This is a non-null cast, so a null written for odds would throw here.
            val odds = parcel.readSerializable() as BigDecimal
            val betInfosSize = parcel.readInt()
            val betInfos = ArrayList<BetSlipBetInfos>(betInfosSize).apply {
                for (i in 0 until betInfosSize) add(BetSlipBetInfos.CREATOR.createFromParcel(parcel))
            }
            val totalStake = parcel.readSerializable() as BigDecimal
            val totalWinning = parcel.readSerializable() as BigDecimal
            val totalWinningWithoutBonus = parcel.readSerializable() as BigDecimal
            // Any non-zero int reads as true, matching the 1/0 written for booleans.
            val hasNoTaxOnStakeBonus = parcel.readInt() != 0
            val isLive = BetLiveType.valueOf(parcel.readString()!!)
            val isCashout = parcel.readInt() != 0
            val sportName = parcel.readString()
            val isFreeBet = parcel.readInt() != 0
            val hasSetAutoAccept = parcel.readInt() != 0
            val isChallengeEligible = parcel.readInt() != 0
            val contestant1 = parcel.readString()
            val contestant2 = parcel.readString()
            val isEligibleMultiplus = parcel.readInt() != 0
            // Resolved with this class's loader, and null comes back as null.
            val welcomeOfferEligible =
                parcel.readParcelable<MissionEligibility.Eligible>(BetSlipRecap::class.java.classLoader)
            val safebetEligible =
                parcel.readParcelable<MissionEligibility.Eligible>(BetSlipRecap::class.java.classLoader)
            // A 0 flag means nothing was written for this value, so no bytes are consumed.
            val multipleplus = if (parcel.readInt() == 0) null else Multipleplus.CREATOR.createFromParcel(parcel)
            val boostedOdds = if (parcel.readInt() == 0) null else BoostedOdds.CREATOR.createFromParcel(parcel)
            val reference = parcel.readString()
            val isFromTuto = parcel.readInt() != 0
            val isUpdateBet = parcel.readInt() != 0
            // Unlike the BigDecimal reads, this cast allows null.
            val date = parcel.readSerializable() as Date?
            return BetSlipRecap(
                betId!!,
                betSlipType,
                selection,
                odds,
                betInfos,
                totalStake,
                totalWinning,
                totalWinningWithoutBonus,
                hasNoTaxOnStakeBonus,
                isLive,
                isCashout,
                sportName,
                isFreeBet,
                hasSetAutoAccept,
                isChallengeEligible,
                contestant1,
                contestant2,
                isEligibleMultiplus,
                welcomeOfferEligible,
                safebetEligible,
                multipleplus,
                boostedOdds,
                reference,
                isFromTuto,
                isUpdateBet,
                date,
            )
        }

        /**
         * Required by Parcelable.Creator; the array is filled with nulls.
         */
        override fun newArray(size: Int): Array<BetSlipRecap?> = arrayOfNulls(size)
    }
}
