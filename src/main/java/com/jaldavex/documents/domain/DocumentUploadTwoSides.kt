/*
 * Describes a two-sided document upload, with a recto file, a verso file and an optional identity
 * number, parceled as three strings in a fixed order.
 */
package com.jaldavex.documents.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocumentUploadTwoSides(
    val fileRecto: String,
    val fileVerso: String,
    override val identityNumber: String?,
) : DocumentUploadModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The order must match TwoSidesCreator: recto, then verso, then identityNumber.
        parcel.writeString(fileRecto)
        parcel.writeString(fileVerso)
        parcel.writeString(identityNumber)
    }

    class TwoSidesCreator : Parcelable.Creator<DocumentUploadTwoSides> {
        /**
         * Both file strings are required on read, so a null for either one throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): DocumentUploadTwoSides = DocumentUploadTwoSides(
            fileRecto = parcel.readString()!!,
            fileVerso = parcel.readString()!!,
            identityNumber = parcel.readString(),
        )

        override fun newArray(size: Int): Array<DocumentUploadTwoSides?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadTwoSides> = TwoSidesCreator()
    }
}
