/*
 * Builds UploadDocumentUseCase instances for Dagger. The factory holds a Provider of
 * DocumentManager and resolves it on every get call, so each call yields a new use case.
 * newInstance skips the Provider when a manager is already at hand.
 */
package com.jaldavex.documents.useCase

import com.jaldavex.documents.manager.DocumentManager
import dagger.internal.Factory
import javax.inject.Provider

internal class UploadDocumentUseCaseProvider(
    private val documentManager: Provider<DocumentManager>
) : Factory<UploadDocumentUseCase> {
    override fun get(): UploadDocumentUseCase = newInstance(documentManager.get())

    companion object {
        @JvmStatic
        fun create(documentManager: Provider<DocumentManager>): UploadDocumentUseCaseProvider =
            UploadDocumentUseCaseProvider(documentManager)

        fun newInstance(documentManager: DocumentManager): UploadDocumentUseCase =
            UploadDocumentUseCase(documentManager)
    }
}
