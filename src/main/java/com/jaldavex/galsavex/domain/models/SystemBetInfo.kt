/*
 * Flattens a name and code pair into an Android Parcel and rebuilds it: writeToParcel writes name
 * then code, and the creator reads them back in that order, so both sides must change together.
 */
package com.jaldavex.galsavex.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SystemBetInfo(val name: String, val code: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemBetInfo> = SystemBetInfoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(code)
        }
    }

    class SystemBetInfoCreator : Parcelable.Creator<SystemBetInfo> {
        override fun createFromParcel(source: Parcel): SystemBetInfo {
            // Each read asserts non-null, so a null string in either slot throws here.
            return SystemBetInfo(
                name = source.readString()!!,
                code = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SystemBetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
