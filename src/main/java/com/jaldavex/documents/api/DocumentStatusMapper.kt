/*
 * Collapses the server's document processing states into three review outcomes.
 */
package com.jaldavex.documents.api

import account.verification.ReviewStatus

class DocumentStatusMapper {
    fun toValidationStatus(dto: DocumentProcessingStatus): ReviewStatus {
        // With no else branch, every DocumentProcessingStatus must be listed, so a new status
        // fails to compile until it is mapped here.
        return when (dto) {
            DocumentProcessingStatus.PENDING,
            DocumentProcessingStatus.PROCESSING,
            -> ReviewStatus.PENDING

            DocumentProcessingStatus.VALIDATED -> ReviewStatus.VALIDATED

            DocumentProcessingStatus.EXPIRED,
            DocumentProcessingStatus.REFUSED,
            -> ReviewStatus.DECLINED
        }
    }
}
