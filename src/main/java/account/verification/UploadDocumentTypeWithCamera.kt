/*
 * Carries a document type together with camera-use and back-side flags.
 */
package account.verification

import com.jaldavex.core.documents.domain.DocumentType

data class UploadDocumentTypeWithCamera(
    val documentType: DocumentType,
    val isWithCamera: Boolean,
    val isBackSide: Boolean
)
