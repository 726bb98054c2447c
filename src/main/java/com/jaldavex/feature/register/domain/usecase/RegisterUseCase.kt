/*
 * Runs resetPartnerSession and records a register-complete analytics event only after that
 * Completable finishes without error; errors pass through with no tracking.
 */
package com.jaldavex.feature.register.domain.usecase

import acquisition.service.AcquisitionService
import analytics.RegisterAnalyticsManager
import io.reactivex.Completable

class RegisterUseCase (
    private val repository: AcquisitionService,
    private val registerAnalyticsManager: RegisterAnalyticsManager
) {

    fun execute(): Completable {
        return repository.resetPartnerSession().doOnComplete { trackCompletion() }
    }

    private fun trackCompletion() {
            registerAnalyticsManager.trackRegisterComplete()
    }
}
