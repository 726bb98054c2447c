/*
 * Uploads registration documents by creating a partner order through AcquisitionService, then
 * records analytics and removes local temporary files. The returned Completable is lazy, so
 * nothing is sent, tracked or deleted until it is subscribed.
 */
package com.jaldavex.feature.register.domain.usecase

import com.jaldavex.sdk.helpers.FileStorageHelper
import acquisition.service.AcquisitionService
import analytics.RegisterAnalyticsManager
import registration.DocumentSubType
import registration.DocumentUploadFile
import registration.PartnerOrder
import io.reactivex.Completable

class DocumentUploadUseCase(
        private val repository: AcquisitionService,
        private val registerAnalyticsManager: RegisterAnalyticsManager
) {

    /**
     * Analytics are tracked only when the order completes. Temp files are deleted after
     * completion, error or disposal, with tracking first.
     */
    fun uploadDocuments(
            documentType: PartnerOrder,
            documentSubType: DocumentSubType,
            files: List<DocumentUploadFile>,
            creditCardMask: String?,
            trackingScreenName: String
    ): Completable = repository.createPartnerOrder(documentType, documentSubType, files, creditCardMask)
        .doOnComplete { trackDocumentSubType(documentSubType, trackingScreenName) }
        .doFinally { deleteFiles(files) }

    /**
     * Deletes every file in the list through FileStorageHelper, even after a failed upload. An
     * empty list does nothing.
     */
    private fun deleteFiles(files: List<DocumentUploadFile>) {
        files.forEach { file ->
            FileStorageHelper
                .deleteTempFile(file.file)
        }
    }

    /**
     * Forwards the subtype and screen name to the analytics manager. It is reached only from
     * doOnComplete, so failed uploads are never tracked.
     */
    private fun trackDocumentSubType(documentSubType: DocumentSubType, trackingScreenName: String) {
        registerAnalyticsManager.trackDocumentUpload(documentSubType, trackingScreenName)
    }
}
