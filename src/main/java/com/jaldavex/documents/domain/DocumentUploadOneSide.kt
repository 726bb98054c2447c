/*
 * Describes a single-file document upload with an optional identity number, parceled as two
 * strings in a fixed order.
 */
package com.jaldavex.documents.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DocumentUploadOneSide(
    val file: String,
    override val identityNumber: String?,
) : DocumentUploadModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The order must match OneSideCreator: file first, then identityNumber.
        parcel.writeString(file)
        parcel.writeString(identityNumber)
    }

    class OneSideCreator : Parcelable.Creator<DocumentUploadOneSide> {
        /**
         * file must not be null when read back, or the !! throws, while identityNumber may be
         * null.
         */
        override fun createFromParcel(parcel: Parcel): DocumentUploadOneSide = DocumentUploadOneSide(file = parcel.readString()!!, identityNumber = parcel.readString())

        override fun newArray(size: Int): Array<DocumentUploadOneSide?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadOneSide> = OneSideCreator()
    }
}
