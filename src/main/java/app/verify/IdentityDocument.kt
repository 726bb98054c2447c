/*
 * Holds a document's type, an optional serial number and an untyped list of files.
 */
package app.verify

import com.jaldavex.core.documents.domain.DocumentType

data class IdentityDocument(
    val id: String,
    val documentType: DocumentType,
    val documentSerialNumber: String?,
    val files: List<Any>
)
