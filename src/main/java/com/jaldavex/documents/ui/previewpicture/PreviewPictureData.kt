/*
 * Carries a captured document picture between Android components as a Parcelable: the document
 * type, its validation model, the image file path, the photo source, and whether it is the back
 * side. A parcel stores no field names, only values in order, so writeToParcel and ParcelCreator
 * must list the fields in the same sequence.
 */
package com.jaldavex.documents.ui.previewpicture

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentValidationModel
import account.verification.PhotoSource

@Keep
data class PreviewPictureData(
    val documentType: DocumentType,
    val documentData: DocumentValidationModel,
    val filePath: String,
    val uploadAction: PhotoSource,
    val isBackSide: Boolean = false
) : Parcelable {
    // Reads the fields back in the order writeToParcel wrote them.
    class ParcelCreator : Parcelable.Creator<PreviewPictureData> {
        /**
         * Each !! throws if a string slot is null, and valueOf throws if the stored name is not a
         * current enum constant, so renaming a constant breaks parcels written under the old name.
         */
        override fun createFromParcel(parcel: Parcel): PreviewPictureData = PreviewPictureData(
            DocumentType.valueOf(parcel.readString()!!),
            DocumentValidationModel.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            PhotoSource.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PreviewPictureData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentType.name)
        documentData.writeToParcel(parcel, flags)
        parcel.writeString(filePath)
        parcel.writeString(uploadAction.name)
        // A Boolean goes in as an int: true becomes 1 and false 0, and the creator reads any
        // nonzero value as true.
        parcel.writeInt(if (isBackSide) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewPictureData> = ParcelCreator()
    }
}
