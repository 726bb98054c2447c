/*
 * Passes an optional code, null by default, straight to the repository's fetchSession and returns
 * whatever that call yields.
 */
package com.jaldavex.feature.referral.domain.usecase

import app.session.SessionRepository

class GetReferralByCodeUseCase(
    private val referralRepository: SessionRepository
) {

    fun getReferralByCode(code: String? = null) = referralRepository.fetchSession(code)
}
