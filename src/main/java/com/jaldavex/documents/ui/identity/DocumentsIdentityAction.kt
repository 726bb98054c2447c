package com.jaldavex.documents.ui.identity

import com.jaldavex.documents.domain.DocumentUploadType

/**
 * What the identity screen sends to its view model: a document type picked from the list, or the
 * screen dismissed (toolbar close or system back).
 */
sealed interface DocumentsIdentityAction {
    data class TypeSelected(val documentUploadType: DocumentUploadType) : DocumentsIdentityAction
    data object Dismiss : DocumentsIdentityAction
}
