/*
 * Sealed set of outcomes: four stateless singletons, plus Lost with an optional winning label,
 * each parcelable through its own CREATOR. The parcel body holds no kind tag; the enclosing
 * writeParcelable call records the concrete class, so readParcelable reaches the right CREATOR.
 * Singletons write a placeholder int, and their creators read it back and return the same
 * instance, so identity checks still hold after unparceling.
 */
package com.jaldavex.match.domain.model.bet

import android.os.Parcel
import android.os.Parcelable

sealed class DorroTiaResult : Parcelable {

    object Won : DorroTiaResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<Won> = object : Parcelable.Creator<Won> {
            override fun newArray(size: Int): Array<Won?> = arrayOfNulls(size)

            // Consumes the placeholder int so the parcel position stays aligned with what
            // writeToParcel wrote; the value itself is ignored.
            override fun createFromParcel(parcel: Parcel) = Won.also {
                parcel.readInt()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Equality and hashing are hand-written on the label alone, so two Lost values with the same
     * label, or with both labels null, are equal.
     */
    class Lost(private val winningSelectionLabel: String?) : DorroTiaResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Lost) return false

            if (winningSelectionLabel != other.winningSelectionLabel) return false

            return true
        }

        override fun hashCode(): Int {
            // A null label hashes to 0, consistent with equals treating two nulls as equal.
            return winningSelectionLabel?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Lost(winningSelectionLabel=$winningSelectionLabel)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeString accepts null and readString returns it as null, so a missing label
            // survives the round trip.
            out.writeString(winningSelectionLabel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Lost> = object : Parcelable.Creator<Lost> {
                override fun newArray(size: Int): Array<Lost?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel) = Lost(parcel.readString())
            }
        }
    }

    /**
     * Same placeholder-int format as Won; createFromParcel returns this single instance.
     */
    object Voided : DorroTiaResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<Voided> =
            object : Parcelable.Creator<Voided> {
                override fun newArray(size: Int): Array<Voided?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel) = Voided.also {
                    parcel.readInt()
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Stateless singleton, parcelled exactly like Voided.
     */
    object Canceled : DorroTiaResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<Canceled> =
            object : Parcelable.Creator<Canceled> {
                override fun newArray(size: Int): Array<Canceled?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel) = Canceled.also {
                    parcel.readInt()
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object NotSet : DorroTiaResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<NotSet> = object : Parcelable.Creator<NotSet> {
            override fun newArray(size: Int): Array<NotSet?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) = NotSet.also {
                parcel.readInt()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
