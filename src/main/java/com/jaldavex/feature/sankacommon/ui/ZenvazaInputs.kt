/*
 * Defines a sealed family of Parcelable input holders that all carry a non-null string identifier,
 * with some variants adding bet or scorer strings, a flag or an amount. Each variant writes its
 * fields to a Parcel in a fixed order in writeToParcel and reads them back in that same order in a
 * secondary constructor. Its nested Creator calls that constructor, and its CREATOR field exposes
 * the Creator. Booleans travel as ints (1 or 0), and the amount travels as a double. No variant
 * packs file descriptors, so every describeContents returns 0.
 */
package com.jaldavex.feature.sankacommon.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed base for all Zenvaza inputs. Each subclass declares its own CREATOR because Android looks
 * up CREATOR on the concrete class being unparcelled, not on this parent.
 */
sealed class ZenvazaInputs(
    open val identifier: String
) : Parcelable {

    data class OptInInputs(
        override val identifier: String
    ) : ZenvazaInputs(identifier), Parcelable {

        /**
         * Reads the single string written by writeToParcel. The !! throws NullPointerException on
         * a null read, but a parcel written by this class always holds the non-null identifier at
         * this position.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
        }

        /**
         * Zero means the parcelled contents hold no file descriptors, so no special marshalling
         * flags are needed.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OptInInputs> = OptInInputsCreator()
        }

        /**
         * Rebuilds instances through the Parcel constructor, so reading logic lives in one place
         * and must stay in step with writeToParcel.
         */
        class OptInInputsCreator : Parcelable.Creator<OptInInputs> {
            override fun createFromParcel(parcel: Parcel): OptInInputs {
                return OptInInputs(parcel)
            }

            /**
             * Returns an array of the requested length filled with nulls, which the framework
             * populates when unparcelling typed arrays.
             */
            override fun newArray(size: Int): Array<OptInInputs?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ScorerSelectionsInputs(
        override val identifier: String
    ) : ZenvazaInputs(identifier), Parcelable {

        /**
         * Mirrors writeToParcel: one string read for the one string written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScorerSelectionsInputs> = ScorerSelectionsInputsCreator()
        }

        class ScorerSelectionsInputsCreator : Parcelable.Creator<ScorerSelectionsInputs> {
            override fun createFromParcel(parcel: Parcel): ScorerSelectionsInputs {
                return ScorerSelectionsInputs(parcel)
            }

            override fun newArray(size: Int): Array<ScorerSelectionsInputs?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PromotionInputs(
        override val identifier: String,
        val betIdentifier: String,
        val goalScorer: String
    ) : ZenvazaInputs(identifier), Parcelable {

        /**
         * The three strings must be read in exactly the order they are written: identifier, then
         * betIdentifier, then goalScorer. Because all three are strings, a mismatched order raises
         * no error and silently swaps values. For example, swapping the last two reads would put
         * the scorer into betIdentifier.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Write order here defines the wire layout that the Parcel constructor above assumes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            parcel.writeString(betIdentifier)
            parcel.writeString(goalScorer)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PromotionInputs> = PromotionInputsCreator()
        }

        class PromotionInputsCreator : Parcelable.Creator<PromotionInputs> {
            override fun createFromParcel(parcel: Parcel): PromotionInputs {
                return PromotionInputs(parcel)
            }

            override fun newArray(size: Int): Array<PromotionInputs?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PeriodSelectionInputs(
        override val identifier: String,
        val betIdentifier: String
    ) : ZenvazaInputs(identifier), Parcelable {

        /**
         * Reads identifier then betIdentifier, matching the two writeString calls in
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            parcel.writeString(betIdentifier)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PeriodSelectionInputs> = PeriodSelectionInputsCreator()
        }

        class PeriodSelectionInputsCreator : Parcelable.Creator<PeriodSelectionInputs> {
            override fun createFromParcel(parcel: Parcel): PeriodSelectionInputs {
                return PeriodSelectionInputs(parcel)
            }

            override fun newArray(size: Int): Array<PeriodSelectionInputs?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ScorerDetailsInputs(
        override val identifier: String,
        val isLive: Boolean
    ) : ZenvazaInputs(identifier), Parcelable {

        /**
         * The flag comes back from an int: any nonzero value is true and zero is false. For
         * example, isLive = true is written as 1 and read back as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // Encodes the Boolean as 1 or 0 so the constructor's "!= 0" test can restore it.
            parcel.writeInt(if (isLive) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScorerDetailsInputs> = ScorerDetailsInputsCreator()
        }

        class ScorerDetailsInputsCreator : Parcelable.Creator<ScorerDetailsInputs> {
            override fun createFromParcel(parcel: Parcel): ScorerDetailsInputs {
                return ScorerDetailsInputs(parcel)
            }

            override fun newArray(size: Int): Array<ScorerDetailsInputs?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ResultInputs(
        override val identifier: String,
        val isWon: Boolean
    ) : ZenvazaInputs(identifier), Parcelable {

        /**
         * Same int-to-Boolean decoding as ScorerDetailsInputs. A written 0 yields isWon = false.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // Writes after identifier; the reader expects the string first and the int second.
            parcel.writeInt(if (isWon) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultInputs> = ResultInputsCreator()
        }

        class ResultInputsCreator : Parcelable.Creator<ResultInputs> {
            override fun createFromParcel(parcel: Parcel): ResultInputs {
                return ResultInputs(parcel)
            }

            override fun newArray(size: Int): Array<ResultInputs?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ProcessingInput(
        override val identifier: String
    ) : ZenvazaInputs(identifier), Parcelable {

        /**
         * Only the identifier is parcelled, matching the single writeString call.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ProcessingInput> = ProcessingInputCreator()
        }

        class ProcessingInputCreator : Parcelable.Creator<ProcessingInput> {
            override fun createFromParcel(parcel: Parcel): ProcessingInput {
                return ProcessingInput(parcel)
            }

            override fun newArray(size: Int): Array<ProcessingInput?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BingoInputs(
        override val identifier: String,
        val totalAmount: Double
    ) : ZenvazaInputs(identifier), Parcelable {

        /**
         * Reads the string before the double, mirroring the write order. Reading them the other
         * way round would interpret string bytes as the amount.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            // writeDouble and readDouble carry the full 64-bit value, so the amount round-trips
            // without rounding, including NaN or infinity.
            parcel.writeDouble(totalAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BingoInputs> = BingoInputsCreator()
        }

        /**
         * Like the other Creators, this delegates to the Parcel constructor. Adding a field to
         * BingoInputs therefore means changing writeToParcel and that constructor together.
         */
        class BingoInputsCreator : Parcelable.Creator<BingoInputs> {
            override fun createFromParcel(parcel: Parcel): BingoInputs {
                return BingoInputs(parcel)
            }

            override fun newArray(size: Int): Array<BingoInputs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
