/*
 * Selection is a data class that implements Parcelable by hand so it can be passed between Android
 * components. writeToParcel writes every property in one fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Booleans travel as 1 or 0 ints and enums as their names.
 * BigDecimal and Date go through Java serialization, and each nullable scalar, plus
 * errorBetBuilder, is preceded by a 0 or 1 presence flag. Reader and writer must change together,
 * because adding, removing or reordering one step on only one side shifts every later read.
 */
package com.jaldavex.galsavex.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.galsavex.domain.models.analytics.BettingAnalytics
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import app.bet.model.BetValidationError
import app.bet.model.SelectionErrorCode
import app.bet.model.SelectionStatus
import app.parse.SportType
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Everything except id, isLive and odds has a default, so callers can build a selection from those
 * three alone; the default stake of "0.00" has scale 2.
 */
data class Selection(
    val id: Long,
    val isLive: Boolean,
    val odds: Double,
    val isFreebet: Boolean = false,
    val stake: BigDecimal = BigDecimal("0.00"),
    val status: SelectionStatus = SelectionStatus.NONE,
    val selectionErrorCode: SelectionErrorCode = SelectionErrorCode.NONE,
    val isBoosted: Boolean = false,
    val isAvailableForCashout: Boolean = false,
    val isAvailableForMultiplus: Boolean = false,
    val isEligibleForMission: Boolean = false,
    val isSingleOnly: Boolean = false,
    val keys: List<String>? = null,
    val sportEnum: SportType = SportType.UNKNOWN,
    val isOutright: Boolean = false,
    val name: String = "",
    val competitionId: Long = 0,
    val competitionName: String = "",
    val sportName: String = "",
    val matchId: Long = 0,
    val matchName: String = "",
    val matchDate: Date = Date(0),
    val marketName: String = "",
    val marketId: String = "",
    val contestants: List<String> = emptyList(),
    val errorStatus: BetValidationError = BetValidationError.STATUS_OK,
    val computedOdds: Double? = null,
    val isEligibleForBetBuilder: Boolean = false,
    val isFromBetBuilder: Boolean = false,
    val errorBetBuilder: RefreshComboSelectionError? = null,
    val isFromEditedBet: Boolean = false,
    val result: DorroTiaResult = DorroTiaResult.NotSet,
    val analytics: BettingAnalytics = BettingAnalytics(),
    val superSubDuration: Int? = null,
    val isAvailableForMyCombi: Boolean = false,
    val source: String = "",
    val sourceDetail: String = "",
    val matchKeys: List<String> = emptyList(),
    val boostedOdds: Double? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Selection> =
            object : Parcelable.Creator<Selection> {
                override fun newArray(size: Int) = arrayOfNulls<Selection>(size)

                // Each argument consumes the next value written by writeToParcel. Enum valueOf
                // throws IllegalArgumentException when the stored name is not a current constant.
                // The `!!` reads throw if a null string or list comes back. keys is the only list
                // read without `!!`, because writeStringList stores a null list as a marker that
                // createStringArrayList turns back into null.
                override fun createFromParcel(parcel: Parcel): Selection =
                    Selection(
                        id = parcel.readLong(),
                        isLive = parcel.readInt() != 0,
                        odds = parcel.readDouble(),
                        isFreebet = parcel.readInt() != 0,
                        stake = parcel.readSerializable() as BigDecimal,
                        status = SelectionStatus.valueOf(parcel.readString()!!),
                        selectionErrorCode = SelectionErrorCode.valueOf(parcel.readString()!!),
                        isBoosted = parcel.readInt() != 0,
                        isAvailableForCashout = parcel.readInt() != 0,
                        isAvailableForMultiplus = parcel.readInt() != 0,
                        isEligibleForMission = parcel.readInt() != 0,
                        isSingleOnly = parcel.readInt() != 0,
                        keys = parcel.createStringArrayList(),
                        sportEnum = SportType.valueOf(parcel.readString()!!),
                        isOutright = parcel.readInt() != 0,
                        name = parcel.readString()!!,
                        competitionId = parcel.readLong(),
                        competitionName = parcel.readString()!!,
                        sportName = parcel.readString()!!,
                        matchId = parcel.readLong(),
                        matchName = parcel.readString()!!,
                        matchDate = parcel.readSerializable() as Date,
                        marketName = parcel.readString()!!,
                        marketId = parcel.readString()!!,
                        contestants = parcel.createStringArrayList()!!,
                        errorStatus = BetValidationError.valueOf(parcel.readString()!!),
                        computedOdds = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        isEligibleForBetBuilder = parcel.readInt() != 0,
                        isFromBetBuilder = parcel.readInt() != 0,
                        errorBetBuilder =
                        if (parcel.readInt() == 0) {
                            // A flag of 0 means writeToParcel wrote nothing else for this
                            // property, so no bytes are consumed here.
                            null
                        } else {
                            // The writer calls errorBetBuilder.writeToParcel directly and records
                            // no class name, so the reader must use the creator of the fixed type
                            // RefreshComboSelectionError rather than readParcelable.
                            parcelableCreator<RefreshComboSelectionError>().createFromParcel(parcel)
                        },
                        isFromEditedBet = parcel.readInt() != 0,
                        result =
                        parcel.readParcelable<DorroTiaResult>(
                            Selection::class.java.classLoader,
                        ) as DorroTiaResult,
                        analytics = BettingAnalytics.CREATOR.createFromParcel(parcel),
                        superSubDuration = if (parcel.readInt() == 0) null else parcel.readInt(),
                        isAvailableForMyCombi = parcel.readInt() != 0,
                        source = parcel.readString()!!,
                        sourceDetail = parcel.readString()!!,
                        matchKeys = parcel.createStringArrayList()!!,
                        boostedOdds = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    )
            }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The order of these writes is the wire format that createFromParcel reads. The first
        // value is the long id, then the isLive flag, then the odds double.
        dest.writeLong(id)
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeDouble(odds)
        dest.writeInt(if (isFreebet) 1 else 0)
        // Java serialization of BigDecimal keeps both the unscaled value and the scale, so a stake
        // of 0.00 comes back as 0.00 rather than 0.
        dest.writeSerializable(stake)
        dest.writeString(status.name)
        dest.writeString(selectionErrorCode.name)
        dest.writeInt(if (isBoosted) 1 else 0)
        dest.writeInt(if (isAvailableForCashout) 1 else 0)
        dest.writeInt(if (isAvailableForMultiplus) 1 else 0)
        dest.writeInt(if (isEligibleForMission) 1 else 0)
        dest.writeInt(if (isSingleOnly) 1 else 0)
        // keys may be null, and writeStringList records that case as a marker that the reader
        // restores as null.
        dest.writeStringList(keys)
        dest.writeString(sportEnum.name)
        dest.writeInt(if (isOutright) 1 else 0)
        dest.writeString(name)
        dest.writeLong(competitionId)
        dest.writeString(competitionName)
        dest.writeString(sportName)
        dest.writeLong(matchId)
        dest.writeString(matchName)
        dest.writeSerializable(matchDate)
        dest.writeString(marketName)
        dest.writeString(marketId)
        dest.writeStringList(contestants)
        dest.writeString(errorStatus.name)
        // For example, a null computedOdds writes a single int 0. A value of 1.85 writes int 1
        // followed by the double 1.85, and the reader checks the flag before deciding whether to
        // read the double.
        if (computedOdds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(computedOdds)
        }
        dest.writeInt(if (isEligibleForBetBuilder) 1 else 0)
        dest.writeInt(if (isFromBetBuilder) 1 else 0)
        if (errorBetBuilder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object's fields go inline with no type header, which matches the
            // fixed-type creator used when reading.
            errorBetBuilder.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isFromEditedBet) 1 else 0)
        // writeParcelable records the concrete class name, which is why the reader passes a class
        // loader to restore the DorroTiaResult subtype.
        dest.writeParcelable(result, flags)
        // analytics is written inline with neither a presence flag nor a class name. This relies
        // on the property being non-null, and the reader calls BettingAnalytics.CREATOR directly.
        analytics.writeToParcel(dest, flags)
        // The same flag-then-value pattern as computedOdds is used here, but the value is an int
        // rather than a double.
        if (superSubDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(superSubDuration)
        }
        dest.writeInt(if (isAvailableForMyCombi) 1 else 0)
        dest.writeString(source)
        dest.writeString(sourceDetail)
        dest.writeStringList(matchKeys)
        // boostedOdds is the last value in the format. Any new property should be appended after
        // it on both the writing and the reading side so that earlier offsets stay aligned.
        if (boostedOdds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(boostedOdds)
        }
    }
}
