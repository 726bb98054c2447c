/*
 * Forwards a force flag, false by default, to the repository's updateSettings and returns that
 * call's result unchanged.
 */
package com.jaldavex.feature.referral.domain.usecase

import app.session.SessionRepository

class GetReferralStateUseCase(
    private val referralRepository: SessionRepository
) {

    fun fetch(force: Boolean = false) = referralRepository.updateSettings(force)
}
