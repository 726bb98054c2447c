/*
 * Sealed status for a selection, where each subtype fixes five private base flags (cancel, ended,
 * lose, win, live) through the superclass constructor. IsOngoing and IsLive are singletons that
 * parcel a placeholder int. IsCancel, IsLose and IsWin are data classes whose only parcelled state
 * is their own ended boolean. The base flags are never written to the parcel; they are rebuilt
 * from whichever subtype is chosen on reading.
 */
package com.jaldavex.match.domain.model.recap

import android.os.Parcel
import android.os.Parcelable

sealed class SportStatusSelection(
    private val isCancel: Boolean,
    private val isEnded: Boolean,
    private val isLose: Boolean,
    private val isWin: Boolean,
    private val isLive: Boolean,
) : Parcelable {

    /**
     * All five flags are false; createFromParcel returns this instance after consuming the
     * placeholder int.
     */
    object IsOngoing : SportStatusSelection(false, false, false, false, false) {
        @JvmField
        val CREATOR: Parcelable.Creator<IsOngoing> =
            object : Parcelable.Creator<IsOngoing> {
                override fun newArray(size: Int): Array<IsOngoing?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel) = IsOngoing.also {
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
     * Only the live flag is true.
     */
    object IsLive : SportStatusSelection(false, false, false, false, true) {
        @JvmField
        val CREATOR: Parcelable.Creator<IsLive> =
            object : Parcelable.Creator<IsLive> {
                override fun newArray(size: Int): Array<IsLive?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel) = IsLive.also {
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
     * This isEnded is a private property separate from the base one, which receives false here.
     * Equals, hashCode and the parcel use only this property.
     */
    data class IsCancel(private val isEnded: Boolean) : SportStatusSelection(true, false, false, false, false) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IsCancel> =
                object : Parcelable.Creator<IsCancel> {
                    override fun newArray(size: Int): Array<IsCancel?> = arrayOfNulls(size)

                    override fun createFromParcel(parcel: Parcel) =
                        IsCancel(parcel.readInt() != 0)

                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Booleans are stored as 1 or 0, and createFromParcel maps any non-zero int to true,
            // so IsCancel(true) writes 1 and reads back as IsCancel(true).
            out.writeInt(if (isEnded) 1 else 0)
        }
    }

    /**
     * Same shape as IsCancel, with only the base lose flag set.
     */
    data class IsLose(private val isEnded: Boolean) : SportStatusSelection(false, false, true, false, false) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IsLose> =
                object : Parcelable.Creator<IsLose> {
                    override fun newArray(size: Int): Array<IsLose?> = arrayOfNulls(size)

                    override fun createFromParcel(parcel: Parcel) =
                        IsLose(parcel.readInt() != 0)

                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isEnded) 1 else 0)
        }
    }

    /**
     * Same shape as IsCancel, with only the base win flag set. IsWin(false) writes 0 and reads
     * back equal to the original.
     */
    data class IsWin(private val isEnded: Boolean) : SportStatusSelection(false, false, false, true, false) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IsWin> =
                object : Parcelable.Creator<IsWin> {
                    override fun newArray(size: Int): Array<IsWin?> = arrayOfNulls(size)

                    override fun createFromParcel(parcel: Parcel) =
                        IsWin(parcel.readInt() != 0)

                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isEnded) 1 else 0)
        }
    }
}
