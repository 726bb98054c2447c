/*
 * Lists the starting points of an upload and makes the enum Parcelable by writing the constant's
 * name. The creator maps that name back with valueOf, which throws for a null or unknown name.
 */
package com.jaldavex.documents.domain

import android.os.Parcel
import android.os.Parcelable

enum class DocumentsUploadOrigin  : Parcelable {
    DIGEST, MY_ACCOUNT, REGISTER, REGULATION;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentsUploadOrigin> = DocumentsUploadOriginCreator()
    }


    class DocumentsUploadOriginCreator : Parcelable.Creator<DocumentsUploadOrigin> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DocumentsUploadOrigin?>(size)
    }
}
