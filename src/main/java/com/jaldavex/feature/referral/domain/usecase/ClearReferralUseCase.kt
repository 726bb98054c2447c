/*
 * Clears the injected session repository through one call and keeps no state of its own.
 */
package com.jaldavex.feature.referral.domain.usecase

import app.session.SessionRepository

class ClearReferralUseCase(
    private val referralRepository: SessionRepository
) {

    fun clearReferral() {
        referralRepository.clear()
    }
}
