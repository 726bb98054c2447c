/*
 * Emits referral visibility by combining the repository's state stream with the referral feature
 * flip stream. Once both streams have emitted, each new item yields true only when the state is
 * false, the flip is on and consent is required. isConsentRequired is read at each combination,
 * not observed, so a change there shows only on the next emission.
 */
package com.jaldavex.feature.referral.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Observable
import app.regulation.RegulationConfig
import app.session.SessionRepository

class ObserveReferralVisibilityUseCase(
    private val referralRepository: SessionRepository,
    private val featureFlipManager: FeatureFlipManager,
    private val referralRegulationBehavior: RegulationConfig
) {
    fun observe(): Observable<Boolean> {
        val hasReferralFlow = referralRepository.observeState() as Observable<Boolean>
        val featureFlipsUpdate = featureFlipManager.referralFrontEnabled.observe()
        // combineLatest of both streams
        return Observable.combineLatest(
            hasReferralFlow,
            featureFlipsUpdate
        ) { isUserMrHrPlus: Boolean, isFFEnabled: Boolean ->
            (!isUserMrHrPlus && isFFEnabled && referralRegulationBehavior.isConsentRequired())
        }
    }
}
