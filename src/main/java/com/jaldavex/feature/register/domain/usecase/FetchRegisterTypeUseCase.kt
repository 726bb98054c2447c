/*
 * Passes a PartnerOrder straight to submitPartnerRequest and returns its Single of
 * UploadedDocuments unchanged.
 */
package com.jaldavex.feature.register.domain.usecase

import acquisition.service.AcquisitionService
import io.reactivex.Single
import registration.PartnerOrder
import registration.UploadedDocuments

class FetchRegisterTypeUseCase(
    private val repository: AcquisitionService
) {

    fun execute(type: PartnerOrder): Single<UploadedDocuments> {
        return repository.submitPartnerRequest(type)
    }
}
