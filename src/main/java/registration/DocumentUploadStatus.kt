/*
 * Marks a document as not uploaded, or as uploaded with its subtype.
 */
package registration

sealed interface DocumentUploadStatus {
    object NotUploaded : DocumentUploadStatus
    data class Uploaded(val subtype: DocumentSubType) : DocumentUploadStatus
}
