/*
 * Fetches documents as an RxJava Single, replacing any error with an UnableToGetDocumentsException
 * that wraps the original failure.
 */
package com.jaldavex.documents.useCase

import com.jaldavex.documents.domain.UnableToGetDocumentsException
import com.jaldavex.documents.manager.DocumentManager
import io.reactivex.Single

internal class GetDocumentsUseCase(private val documentManager: DocumentManager) {
    operator fun invoke() = documentManager.getDocuments().onErrorResumeNext {
        Single.error(UnableToGetDocumentsException(it))
    }
}
