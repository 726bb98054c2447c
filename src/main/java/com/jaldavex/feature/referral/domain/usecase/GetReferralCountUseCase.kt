/*
 * Reads sessionCount from the injected repository on each call and returns it unchanged, with no
 * caching.
 */
package com.jaldavex.feature.referral.domain.usecase

import app.session.SessionRepository

class GetReferralCountUseCase(
    private val referralRepository: SessionRepository
) {

    fun getReferralCount(): Int {
        return referralRepository.sessionCount
    }
}
