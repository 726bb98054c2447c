/*
 * Answers synchronously whether the user is eligible for referral. Consent must be required, the
 * referral feature flip must be enabled and the repository's isEnabled must be false. The checks
 * short-circuit from left to right.
 */
package com.jaldavex.feature.referral.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import app.regulation.RegulationConfig
import app.session.SessionRepository

class ReferralEligibilityUseCase(
    private val referralRegulationBehavior: RegulationConfig,
    private val featureFlipManager: FeatureFlipManager,
    private val referralRepository: SessionRepository
) {
    fun isEligible(): Boolean {
        return referralRegulationBehavior.isConsentRequired()
                && featureFlipManager.referralFrontEnabled.isEnabled()
                && !referralRepository.isEnabled
    }
}
