/*
 * Builds ObserveReferralVisibilityUseCase objects from three Providers: the session repository,
 * the feature flip manager and the regulation config. get resolves all three on each call and
 * passes them to newInstance in constructor order, so every get returns a new use case. create
 * only stores the Providers, while newInstance takes objects that are already resolved.
 */
package com.jaldavex.feature.referral.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.Factory
import provider.Provider
import app.regulation.RegulationConfig
import app.session.SessionRepository

class ObserveReferralVisibilityUseCaseFactory(
    private val referralRepository: Provider<SessionRepository>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val referralRegulationBehavior: Provider<RegulationConfig>
) : Factory<ObserveReferralVisibilityUseCase> {

    /**
     * All three Providers are resolved at this point rather than at construction, so whatever they
     * return at the moment of get is what the use case keeps.
     */
    override fun get(): ObserveReferralVisibilityUseCase {
        return newInstance(
            referralRepository.get(),
            featureFlipManager.get(),
            referralRegulationBehavior.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            referralRepository: Provider<SessionRepository>,
            featureFlipManager: Provider<FeatureFlipManager>,
            referralRegulationBehavior: Provider<RegulationConfig>
        ): ObserveReferralVisibilityUseCaseFactory {
            return ObserveReferralVisibilityUseCaseFactory(
                referralRepository,
                featureFlipManager,
                referralRegulationBehavior
            )
        }

        /**
         * Lets callers build the use case without Providers when the three dependencies are
         * already at hand; get goes through this same path.
         */
        fun newInstance(
            referralRepository: SessionRepository,
            featureFlipManager: FeatureFlipManager,
            referralRegulationBehavior: RegulationConfig
        ): ObserveReferralVisibilityUseCase {
            return ObserveReferralVisibilityUseCase(
                referralRepository,
                featureFlipManager,
                referralRegulationBehavior
            )
        }
    }
}
