/*
 * Describes an uploaded document and its review state, and lets it be passed through Android
 * Parcels. Equality and hashing cover all six fields. writeToParcel and DocumentCreator must agree
 * on field order, with enums carried by name and dates as serializable values.
 */
package com.jaldavex.documents.domain

import account.verification.ReviewStatus
import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.documents.domain.DocumentType
import java.util.Date

class Document : Parcelable {
    val originalName: String
    val type: DocumentType
    val status: ReviewStatus
    val uploadDate: Date
    val lastUpdateDate: Date?
    val refusalReason: String?

    constructor(
        originalName: String,
        type: DocumentType,
        status: ReviewStatus,
        uploadDate: Date,
        lastUpdateDate: Date?,
        refusalReason: String?,
    ) {
        this.originalName = originalName
        this.type = type
        this.status = status
        this.uploadDate = uploadDate
        this.lastUpdateDate = lastUpdateDate
        this.refusalReason = refusalReason
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) return false

        if (originalName != other.originalName) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (uploadDate != other.uploadDate) return false
        // Two nullable fields count as equal when both sides are null.
        if (lastUpdateDate != other.lastUpdateDate) return false
        if (refusalReason != other.refusalReason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = originalName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + uploadDate.hashCode()
        // A null field adds 0 before the next multiply by 31, which keeps hashCode consistent with
        // equals.
        result = 31 * result + (lastUpdateDate?.hashCode() ?: 0)
        result = 31 * result + (refusalReason?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "Document(" +
        "originalName=$originalName, " +
        "type=$type, " +
        "status=$status, " +
        "uploadDate=$uploadDate, " +
        "lastUpdateDate=$lastUpdateDate, " +
        "refusalReason=$refusalReason" +
        ")"

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(originalName)
        // Enums are written as their constant names, and reading calls valueOf, so a name that is
        // missing on the reading side throws IllegalArgumentException.
        dest.writeString(type.name)
        dest.writeString(status.name)
        dest.writeSerializable(uploadDate)
        // A null lastUpdateDate is written as a serializable null and comes back as null.
        dest.writeSerializable(lastUpdateDate)
        dest.writeString(refusalReason)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up the parcel
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = DocumentCreator()
    }

    class DocumentCreator : Parcelable.Creator<Document> {
        // Reads the fields in the order written by writeToParcel
        override fun createFromParcel(source: Parcel) = Document(
            source.readString()!!,
            DocumentType.valueOf(source.readString()!!),
            ReviewStatus.valueOf(source.readString()!!),
            source.readSerializable() as Date,
            source.readSerializable() as Date?,
            source.readString(),
        )

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Document>(size)
    }
}
