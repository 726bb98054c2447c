/*
 * Holds four optional address text fields and implements Parcelable by hand, so an Address can be
 * written into and rebuilt from an Android Parcel.
 */
package com.jaldavex.core.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val streetAddress: String?,
    val streetAddress2: String?,
    val postcode: String?,
    val city: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetAddress)
        parcel.writeString(streetAddress2)
        parcel.writeString(postcode)
        parcel.writeString(city)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * Reads the strings in the same order writeToParcel wrote them. Reordering either side
         * would shift values into the wrong fields without any error.
         */
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
