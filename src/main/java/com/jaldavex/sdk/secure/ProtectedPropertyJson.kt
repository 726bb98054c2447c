/*
 * Wraps a nullable JSON string so that logging or string templates print a fixed placeholder,
 * while Moshi reads and writes it under the "value" key and parcels carry the raw string.
 */
package com.jaldavex.sdk.secure

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON string value whose [toString] never reveals the content.
 */
@JsonClass(generateAdapter = true)
data class ProtectedPropertyJson(
    @Json(name = "value") val value: String?
) : Parcelable {

    override fun toString(): String = "PROTECTED"

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectedPropertyJson> = object : Parcelable.Creator<ProtectedPropertyJson> {
            // Reads back the single string written by writeToParcel, so both sides must keep the
            // same field order.
            override fun createFromParcel(source: Parcel) = ProtectedPropertyJson(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<ProtectedPropertyJson>(size)
        }
    }
}
