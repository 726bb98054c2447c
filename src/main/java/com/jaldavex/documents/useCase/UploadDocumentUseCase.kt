/*
 * Uploads a document from a coroutine and converts the error side of the manager's Result into an
 * UnableToUploadDocumentException that wraps the original error.
 */
package com.jaldavex.documents.useCase

import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentUploadModel
import com.jaldavex.documents.domain.UnableToUploadDocumentException
import com.jaldavex.documents.manager.DocumentManager
import com.github.michaelbull.result.mapError

/**
 * To upload a document.
 */
internal class UploadDocumentUseCase(private val documentManager: DocumentManager) {
    /**
     * encodedImage may be null and is passed to the manager unchanged.
     */
    suspend operator fun invoke(documentType: DocumentType, model: DocumentUploadModel, encodedImage: String?) = documentManager
        .uploadDocument(documentType, model, encodedImage)
        .mapError {
            // Only an error value is replaced; a success passes through mapError untouched.
            UnableToUploadDocumentException(it)
        }
}
