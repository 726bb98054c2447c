/*
 * Builds ReferralEligibilityUseCase objects from three Providers. Unlike the visibility factory,
 * the regulation config comes first here and the repository comes last. get resolves each Provider
 * on every call and passes the results to newInstance in that order, so each get returns a new use
 * case. create only stores the Providers, and newInstance takes resolved objects.
 */
package com.jaldavex.feature.referral.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import factory.Factory
import provider.Provider
import app.regulation.RegulationConfig
import app.session.SessionRepository

class ReferralEligibilityUseCaseFactory(
    private val referralRegulationBehavior: Provider<RegulationConfig>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val referralRepository: Provider<SessionRepository>
) : Factory<ReferralEligibilityUseCase> {

    /**
     * Each of the three Providers is resolved here on every get, not once at construction, so each
     * new use case receives whatever the Providers currently return.
     */
    override fun get(): ReferralEligibilityUseCase {
        return newInstance(
            referralRegulationBehavior.get(),
            featureFlipManager.get(),
            referralRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            referralRegulationBehavior: Provider<RegulationConfig>,
            featureFlipManager: Provider<FeatureFlipManager>,
            referralRepository: Provider<SessionRepository>
        ): ReferralEligibilityUseCaseFactory {
            return ReferralEligibilityUseCaseFactory(
                referralRegulationBehavior,
                featureFlipManager,
                referralRepository
            )
        }

        /**
         * Parameter order follows the use case constructor. Because the three types differ, a
         * swapped argument fails to compile rather than silently miswiring.
         */
        fun newInstance(
            referralRegulationBehavior: RegulationConfig,
            featureFlipManager: FeatureFlipManager,
            referralRepository: SessionRepository
        ): ReferralEligibilityUseCase {
            return ReferralEligibilityUseCase(
                referralRegulationBehavior,
                featureFlipManager,
                referralRepository
            )
        }
    }
}
