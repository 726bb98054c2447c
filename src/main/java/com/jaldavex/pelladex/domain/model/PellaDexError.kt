package com.jaldavex.pelladex.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PellaDexError : Throwable(), Parcelable {
    data class ApiError(val code: Int, val title: String?, val msg: String) : PellaDexError(),
        Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApiError> = ApiErrorCreator()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(title)
            parcel.writeString(msg)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ApiErrorCreator : Parcelable.Creator<ApiError> {
            /**
             * Reads code, title and msg in writeToParcel order. title may be null, but msg comes
             * from a non-null property, so the !! holds.
             */
            override fun createFromParcel(parcel: Parcel) =
                ApiError(parcel.readInt(), parcel.readString(), parcel.readString()!!)

            override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)
        }
    }

    @Parcelize
    object ToggleSelection : PellaDexError(), Parcelable

    @Parcelize
    object LiveNotAllowed : PellaDexError(), Parcelable

    @Parcelize
    object Unknown : PellaDexError(), Parcelable
}
