/*
 * Turns a feature flag into a stream of slip-refresh signals, switching between a one-shot signal
 * and the repository's refresh stream.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Observable
import repository.BettingSlipRepository

class FeatureFlipSlipUseCase(
    private val betSlipRepository: BettingSlipRepository,
    private val featureFlipManager: FeatureFlipManager,
) {
    /**
     * Each flag value cancels the previous inner stream: true emits a single Unit, and false
     * forwards every refreshedSlipStream emission until the flag changes again.
     */
    fun observeSlipRefresh() = featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
        .switchMap { isOfferingEnabled ->
            if (isOfferingEnabled) Observable.just(Unit)
            else betSlipRepository.refreshedSlipStream
        }
}
