/*
 * Parcelable fragment argument holding one nullable deeplink string. writeToParcel and
 * CasinoArgumentsCreator must write and read fields in the same order.
 */
package com.jaldavex.casino.arguments

import android.os.Parcel
import android.os.Parcelable

import com.jaldavex.sdk.fragment.FragmentArguments

data class CasinoArguments(
    private val deeplink: String?
) : FragmentArguments {

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
    }

    class CasinoArgumentsCreator : Parcelable.Creator<CasinoArguments> {
        override fun createFromParcel(parcel: Parcel): CasinoArguments {
            return CasinoArguments(parcel.readString())
        }

        override fun newArray(size: Int): Array<CasinoArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CasinoArguments> = CasinoArgumentsCreator()
    }
}
