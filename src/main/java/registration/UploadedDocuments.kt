package registration

/**
 * What the user already uploaded for registration: the identity document and the proof of
 * address (null when the server says nothing of it).
 */
data class UploadedDocuments(
    val identity: DocumentUploadStatus?,
    val address: DocumentUploadStatus?,
)
