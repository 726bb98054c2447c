package com.jaldavex.feature.register.ui.proofofid

import com.jaldavex.documents.domain.DocumentUploadType

/**
 * What the proof-of-identity screen sends its view model: a document type chosen, Next or Skip.
 */
sealed interface ProofOfIdViewAction {
    data class SelectDocumentType(val documentUploadType: DocumentUploadType) : ProofOfIdViewAction
    data object Next : ProofOfIdViewAction
    data object Skip : ProofOfIdViewAction
}
