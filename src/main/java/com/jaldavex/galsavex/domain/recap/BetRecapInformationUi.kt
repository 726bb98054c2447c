/*
 * Models bet recap information as Parcelable values, with one sealed variant per kind of bet and
 * two helper payloads that the multiple-bet variant nests. Each variant serializes itself by hand:
 * writeToParcel emits fields in a fixed sequence, and the matching CREATOR.createFromParcel reads
 * them back in exactly that sequence, so the two must be edited together. Booleans travel as ints
 * 1 or 0. Nullable nested objects are preceded by an int presence flag. Lists of BetSlipBetInfos
 * are preceded by their size and written inline. The shared betIds list is the last field every
 * variant writes.
 */
package com.jaldavex.galsavex.domain.recap

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.mission.model.MissionEligibility
import app.parse.SportType
import java.math.BigDecimal
import java.util.Date

/**
 * Sealed, so the four bet variants declared here are the only implementations;
 * MultipleRecapMultiplus and MultipleRecapBoostedOdds are nested here but implement Parcelable
 * directly, not this interface.
 */
sealed interface BetRecapInformationUi : Parcelable {
    /**
     * Each variant writes this with writeStringList as its final field and reads it back with
     * createStringArrayList()!!, so a null list in the parcel throws on read.
     */
    val betIds: List<String>

    /**
     * Variant with the richest layout: a size-prefixed list of self-describing Parcelables, two
     * flag-guarded optional payloads, two nullable eligibility Parcelables and a size-prefixed
     * inline list of selections.
     */
    data class MultipleBet(
        val betCount: Int,
        val statusSelections: List<Parcelable>,
        val multiplus: MultipleRecapMultiplus? = null,
        val multiplusBoostedOdds: MultipleRecapBoostedOdds? = null,
        val isChallengeEligible: Boolean = false,
        val welcomeOfferEligible: MissionEligibility.Eligible? = null,
        val safebetEligible: MissionEligibility.Eligible? = null,
        val selections: List<BetSlipBetInfos> = emptyList(),
        val reference: String? = null,
        val isFromTuto: Boolean = false,
        override val betIds: List<String>,
    ) : BetRecapInformationUi {

        override fun describeContents(): Int = 0

        // Write order: betCount, statusSelections, multiplus, multiplusBoostedOdds,
        // isChallengeEligible, welcomeOfferEligible, safebetEligible, selections, reference,
        // isFromTuto, betIds; createFromParcel below must consume the same order.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeInt(betCount)
                // Size prefix for the loop in createFromParcel; each element goes through
                // writeParcelable, which records its class name, so the reader needs a class
                // loader to rebuild it.
                writeInt(statusSelections.size)
                statusSelections.forEach {
                    writeParcelable(it, flags)
                }
                // Presence flag: a null multiplus writes only a 0, a present one writes 1 followed
                // by its own fields, and the reader calls the nested CREATOR only when it reads a
                // nonzero int.
                if (multiplus != null) {
                    writeInt(1)
                    multiplus.writeToParcel(this, flags)
                } else {
                    writeInt(0)
                }
                if (multiplusBoostedOdds != null) {
                    writeInt(1)
                    multiplusBoostedOdds.writeToParcel(this, flags)
                } else {
                    writeInt(0)
                }
                writeInt(if (isChallengeEligible) 1 else 0)
                // writeParcelable accepts null and marks it in the parcel, so these two nullable
                // fields need no separate flag, and readParcelable returns null for them.
                writeParcelable(welcomeOfferEligible, flags)
                writeParcelable(safebetEligible, flags)
                writeInt(selections.size)
                selections.forEach {
                    // These entries are written inline with no class name. The reader rebuilds
                    // each one with BetSlipBetInfos.CREATOR after reading the size.
                    it.writeToParcel(this, flags)
                }
                // writeString accepts null and readString returns it unchanged, which keeps the
                // nullable reference symmetric.
                writeString(reference)
                writeInt(if (isFromTuto) 1 else 0)
                writeStringList(betIds)
            }
        }
        // Naming the companion CREATOR gives the class the static CREATOR field that the Android
        // Parcelable framework looks up.
        companion object CREATOR : Parcelable.Creator<MultipleBet> {
            /**
             * Kotlin evaluates named arguments in the order they are written here, so this
             * argument order is the read order and must mirror writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): MultipleBet = MultipleBet(
                betCount = parcel.readInt(),
                statusSelections = mutableListOf<Parcelable>().apply {
                    // Reads the count written by writeToParcel; a count of 0 yields an empty list
                    // and consumes nothing more.
                    repeat(parcel.readInt()) {
                        // The !! throws if the parcel holds a null element, which writeToParcel
                        // cannot produce from the non-null list.
                        add(parcel.readParcelable(MultipleBet::class.java.classLoader)!!)
                    }
                },
                multiplus = if (parcel.readInt() != 0) MultipleRecapMultiplus.CREATOR.createFromParcel(parcel) else null,
                multiplusBoostedOdds = if (parcel.readInt() != 0) MultipleRecapBoostedOdds.CREATOR.createFromParcel(parcel) else null,
                isChallengeEligible = parcel.readInt() != 0,
                welcomeOfferEligible = parcel.readParcelable(MultipleBet::class.java.classLoader),
                safebetEligible = parcel.readParcelable(MultipleBet::class.java.classLoader),
                selections = mutableListOf<BetSlipBetInfos>().apply {
                    repeat(parcel.readInt()) {
                        add(BetSlipBetInfos.CREATOR.createFromParcel(parcel))
                    }
                },
                reference = parcel.readString(),
                isFromTuto = parcel.readInt() != 0,
                betIds = parcel.createStringArrayList()!!
            )

            /**
             * Required by Parcelable.Creator for building arrays of this type; slots start null.
             */
            override fun newArray(size: Int): Array<MultipleBet?> = arrayOfNulls(size)
        }
    }

    /**
     * Flat variant: mostly strings and int-encoded booleans, plus a Date and an optional
     * SportType.
     */
    data class SingleBet(
        val sportName: String,
        val eventName: String,
        val competitionName: String,
        val marketName: String,
        val selectionName: String,
        val contestant1: String? = null,
        val contestant2: String? = null,
        val isLive: Boolean = false,
        val isChallengeEligible: Boolean = false,
        val welcomeOfferEligible: MissionEligibility.Eligible? = null,
        val date: Date? = null,
        val sportEnum: SportType? = null,
        val hasLiveStreaming: Boolean = false,
        val reference: String? = null,
        val isFromTuto: Boolean = false,
        override val betIds: List<String>,
    ) : BetRecapInformationUi {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                // These five strings are non-null in the constructor, and the reader enforces that
                // with !!, so a parcel carrying null here throws on read.
                writeString(sportName)
                writeString(eventName)
                writeString(competitionName)
                writeString(marketName)
                writeString(selectionName)
                writeString(contestant1)
                writeString(contestant2)
                writeInt(if (isLive) 1 else 0)
                writeInt(if (isChallengeEligible) 1 else 0)
                writeParcelable(welcomeOfferEligible, flags)
                // Date goes through Java serialization; null is allowed and the reader casts the
                // result back to Date?.
                writeSerializable(date)
                // The enum travels by name behind a presence flag, so on read SportType.valueOf
                // throws if the stored name no longer matches a constant.
                if (sportEnum != null) {
                    writeInt(1)
                    writeString(sportEnum.name)
                } else {
                    writeInt(0)
                }
                writeInt(if (hasLiveStreaming) 1 else 0)
                writeString(reference)
                writeInt(if (isFromTuto) 1 else 0)
                writeStringList(betIds)
            }
        }

        companion object CREATOR : Parcelable.Creator<SingleBet> {
            /**
             * Read order mirrors writeToParcel field for field, including the flag read before the
             * optional sportEnum name.
             */
            override fun createFromParcel(parcel: Parcel): SingleBet = SingleBet(
                sportName = parcel.readString()!!,
                eventName = parcel.readString()!!,
                competitionName = parcel.readString()!!,
                marketName = parcel.readString()!!,
                selectionName = parcel.readString()!!,
                contestant1 = parcel.readString(),
                contestant2 = parcel.readString(),
                isLive = parcel.readInt() != 0,
                isChallengeEligible = parcel.readInt() != 0,
                welcomeOfferEligible = parcel.readParcelable(SingleBet::class.java.classLoader),
                date = parcel.readSerializable() as Date?,
                sportEnum = if (parcel.readInt() != 0) SportType.valueOf(parcel.readString()!!) else null,
                hasLiveStreaming = parcel.readInt() != 0,
                reference = parcel.readString(),
                isFromTuto = parcel.readInt() != 0,
                betIds = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<SingleBet?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the other two richer variants, every property here is required, so callers must
     * supply each field.
     */
    data class SinglesBet(
        val betCount: Int,
        val isChallengeEligible: Boolean,
        val singleBets: List<BetSlipBetInfos>,
        val reference: String?,
        val isFromTuto: Boolean,
        override val betIds: List<String>
    ) : BetRecapInformationUi {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeInt(betCount)
                writeInt(if (isChallengeEligible) 1 else 0)
                // Same size-prefixed inline scheme as MultipleBet.selections: no class names are
                // written, so the reader must know the element type.
                writeInt(singleBets.size)
                singleBets.forEach {
                    it.writeToParcel(this, flags)
                }
                writeString(reference)
                writeInt(if (isFromTuto) 1 else 0)
                writeStringList(betIds)
            }
        }

        companion object CREATOR : Parcelable.Creator<SinglesBet> {
            override fun createFromParcel(parcel: Parcel): SinglesBet = SinglesBet(
                betCount = parcel.readInt(),
                isChallengeEligible = parcel.readInt() != 0,
                singleBets = mutableListOf<BetSlipBetInfos>().apply {
                    // Rebuilds exactly the counted number of entries through
                    // BetSlipBetInfos.CREATOR, reading each from the current parcel position.
                    repeat(parcel.readInt()) {
                        add(BetSlipBetInfos.CREATOR.createFromParcel(parcel))
                    }
                },
                reference = parcel.readString(),
                isFromTuto = parcel.readInt() != 0,
                betIds = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<SinglesBet?> = arrayOfNulls(size)
        }
    }

    /**
     * Smallest variant: an int, a nullable string and the shared betIds, in that order on both
     * sides.
     */
    data class SystemBet(
        val betCount: Int,
        val reference: String?,
        override val betIds: List<String>,
    ) : BetRecapInformationUi {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeInt(betCount)
                writeString(reference)
                writeStringList(betIds)
            }
        }

        companion object CREATOR : Parcelable.Creator<SystemBet> {
            override fun createFromParcel(parcel: Parcel): SystemBet = SystemBet(
                betCount = parcel.readInt(),
                reference = parcel.readString(),
                betIds = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<SystemBet?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries no presence flag of its own; MultipleBet writes the flag before calling
     * writeToParcel and checks it before calling this CREATOR.
     */
    data class MultipleRecapMultiplus(
        val percent: Long,
        val amount: BigDecimal,
        val isFreebet: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeLong(percent)
                // BigDecimal goes through Java serialization; the reader casts to the non-null
                // type, which matches the non-null property.
                writeSerializable(amount)
                writeInt(if (isFreebet) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<MultipleRecapMultiplus> {
            override fun createFromParcel(parcel: Parcel): MultipleRecapMultiplus = MultipleRecapMultiplus(
                percent = parcel.readLong(),
                amount = parcel.readSerializable() as BigDecimal,
                isFreebet = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<MultipleRecapMultiplus?> = arrayOfNulls(size)
        }
    }

    /**
     * Nested in MultipleBet exactly like MultipleRecapMultiplus: guarded by the parent's flag and
     * written inline without a class name.
     */
    data class MultipleRecapBoostedOdds(
        val percent: Long,
        val odds: BigDecimal,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeLong(percent)
                // Written after percent; createFromParcel reads percent with readLong before
                // deserializing odds, so the pair keeps its order.
                writeSerializable(odds)
            }
        }

        companion object CREATOR : Parcelable.Creator<MultipleRecapBoostedOdds> {
            override fun createFromParcel(parcel: Parcel): MultipleRecapBoostedOdds =
                MultipleRecapBoostedOdds(
                    percent = parcel.readLong(),
                    odds = parcel.readSerializable() as BigDecimal,
                )

            override fun newArray(size: Int): Array<MultipleRecapBoostedOdds?> = arrayOfNulls(size)
        }
    }
}
