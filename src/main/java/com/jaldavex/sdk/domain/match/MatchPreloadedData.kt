/*
 * Parcels two nullable flags, whether a match is live and whether its stream is playing, so they
 * can pass between Android components. writeToParcel writes each flag as a presence int, 0 for
 * null and 1 otherwise, followed by a value int only when present. The creator reads the flags
 * back in that same order.
 */
package com.jaldavex.sdk.domain.match

import android.os.Parcel
import android.os.Parcelable

/**
 * Optional preloaded data of a match.
 */
data class MatchPreloadedData(
    val isLive: Boolean?,
    val streamingIsPlaying: Boolean?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        isLive?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        streamingIsPlaying?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    class MatchPreloadedDataCreator : Parcelable.Creator<MatchPreloadedData> {

        /**
         * Example: isLive=null and streamingIsPlaying=true are written as 0, 1, 1. Reading takes
         * one int for isLive, then two for streamingIsPlaying.
         */
        override fun createFromParcel(parcel: Parcel): MatchPreloadedData =
            MatchPreloadedData(
                isLive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                streamingIsPlaying =
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<MatchPreloadedData?> = arrayOfNulls(size)
    }

    @Suppress("unused")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MatchPreloadedData> = MatchPreloadedDataCreator()
    }
}
