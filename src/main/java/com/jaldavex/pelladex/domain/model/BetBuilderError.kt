/*
 * Errors of the bet-builder flow, as a sealed Throwable that can also be put in a Parcel. ApiError
 * carries a code, an optional title and a message, and is parcelled by hand; the three objects
 * hold no data and use @Parcelize.
 */
package com.jaldavex.pelladex.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BetBuilderError : Throwable(), Parcelable {
    data class ApiError(val code: Int, val title: String?, val msg: String) : BetBuilderError(),
        Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApiError> = ApiErrorCreator()
        }

        /**
         * Only these three fields are written, so the Throwable's stack trace is not carried. The
         * order must match ApiErrorCreator, which reads msg back with !!.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(title)
            parcel.writeString(msg)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ApiErrorCreator : Parcelable.Creator<ApiError> {
            override fun createFromParcel(parcel: Parcel) =
                ApiError(parcel.readInt(), parcel.readString(), parcel.readString()!!)

            override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    object ToggleSelection : BetBuilderError(), Parcelable

    @Parcelize
    object LiveNotAllowed : BetBuilderError(), Parcelable

    @Parcelize
    object Unknown : BetBuilderError(), Parcelable
}
