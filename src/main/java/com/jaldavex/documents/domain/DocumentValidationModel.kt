/*
 * Collects the file paths for one document capture, which may have one or two sides, plus an
 * optional identity number. It also reports when enough sides are present. addFile fills the front
 * slot first and the back slot afterwards, and isComplete checks those slots against hasTwoSides.
 * For parcelling, the flag is written as an int followed by three nullable strings, which the
 * creator reads back in the same order.
 */
package com.jaldavex.documents.domain

import android.os.Parcel
import android.os.Parcelable

class DocumentValidationModel(
    val hasTwoSides: Boolean = false,
    var documentFront: String? = null,
    var documentBack: String? = null,
    var identityNumber: String? = null
) : Parcelable {

    private val attachments: List<String?> = emptyList()

    /**
     * The first call sets the front path, and every later call overwrites the back path, so a
     * third call replaces the second file.
     */
    fun addFile(filePath: String, identityNumber: String? = null) {
        // We add the file either front or back
        if (documentFront == null) {
            documentFront = filePath
        } else {
            documentBack = filePath
        }
        // This overwrites any earlier number on each call, so calling without one resets it to
        // null.
        this.identityNumber = identityNumber
    }

    /**
     * For example, with hasTwoSides false and a front path set, this returns true. With
     * hasTwoSides true and only the front set, it stays false until a back path is added.
     */
    fun isComplete(): Boolean {
        return !hasTwoSides && documentFront != null
                || hasTwoSides && documentFront != null && documentBack != null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentValidationModel) return false

        if (hasTwoSides != other.hasTwoSides) return false
        if (documentFront != other.documentFront) return false
        if (documentBack != other.documentBack) return false
        if (identityNumber != other.identityNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hasTwoSides.hashCode()
        result = 31 * result + (documentFront?.hashCode() ?: 0)
        result = 31 * result + (documentBack?.hashCode() ?: 0)
        result = 31 * result + (identityNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocumentValidationModel(hasTwoSides=$hasTwoSides, documentFront=$documentFront, documentBack=$documentBack, identityNumber=$identityNumber)"
    }


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The boolean goes in as 1 or 0, and createFromParcel treats any nonzero int as true.
            writeInt(if (hasTwoSides) 1 else 0)
            writeString(documentFront)
            writeString(documentBack)
            writeString(identityNumber)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentValidationModel> = DocumentValidationModelCreator()
    }


    class DocumentValidationModelCreator : Parcelable.Creator<DocumentValidationModel> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them, and null strings come
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): DocumentValidationModel {
            return DocumentValidationModel(
                hasTwoSides = parcel.readInt() != 0,
                documentFront = parcel.readString(),
                documentBack = parcel.readString(),
                identityNumber = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DocumentValidationModel?> {
            return arrayOfNulls(size)
        }

    }
}
