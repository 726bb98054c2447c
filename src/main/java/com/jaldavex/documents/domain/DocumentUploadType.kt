/*
 * Pairs a DocumentType with a display string and makes the pair Parcelable by hand. writeToParcel
 * writes the enum constant's name and then the string, and the nested creator reads them back in
 * that same order. Equality and hashCode both use exactly these two fields.
 */
package com.jaldavex.documents.domain

import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.documents.domain.DocumentType

class DocumentUploadType(
    val id: DocumentType,
    val name: String,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentUploadType) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentUploadType(id=$id, name=$name)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The name is written rather than the ordinal so that createFromParcel can restore the
            // constant with valueOf, and the read order must match this write order.
            writeString(id.name)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadType> = DocumentUploadTypeCreator()
    }

    class DocumentUploadTypeCreator : Parcelable.Creator<DocumentUploadType> {
        override fun createFromParcel(parcel: Parcel): DocumentUploadType {
            // Either !! throws if the parcel holds a null string, and valueOf throws
            // IllegalArgumentException for a name with no matching DocumentType constant.
            return DocumentUploadType(
                id = DocumentType.valueOf(parcel.readString()!!),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocumentUploadType?> {
            return arrayOfNulls(size)
        }
    }
}
