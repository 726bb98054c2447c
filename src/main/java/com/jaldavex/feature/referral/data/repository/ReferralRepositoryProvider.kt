package com.jaldavex.feature.referral.data.repository

import referral.api.ReferralRepository
import com.jaldavex.user.SessionManager
import app.referral.mapping.ReferralMapper
import n80.c_2
import n90.a_2
import app.regulation.RegulationConfig
import app.risk.UserRiskStorage

/**
 * Builds a ReferralRepositoryImpl from five dependencies, each resolved through get() only when an
 * instance is requested.
 */
class ReferralRepositoryProvider(
    private val referralApiClientProvider: a_2<ReferralRepository>,
    private val userManagerProvider: a_2<SessionManager>,
    private val referralPreferencesProvider: a_2<UserRiskStorage>,
    private val eligibilityMapperProvider: a_2<ReferralMapper>,
    private val regulationBehaviorProvider: a_2<RegulationConfig>
) : c_2<ReferralRepositoryImpl> {
    companion object {
        @JvmStatic
        fun create(
            referralApiClient: a_2<ReferralRepository>,
            userManager: a_2<SessionManager>,
            referralPreferences: a_2<UserRiskStorage>,
            referralEligibilityMapper: a_2<ReferralMapper>,
            referralRegulationBehavior: a_2<RegulationConfig>
        ): ReferralRepositoryProvider {
            return ReferralRepositoryProvider(
                referralApiClient,
                userManager,
                referralPreferences,
                referralEligibilityMapper,
                referralRegulationBehavior
            )
        }

        /**
         * Builds the repository directly from already resolved dependencies, in the constructor's
         * parameter order.
         */
        fun createRepository(
            referralApiClient: ReferralRepository,
            userManager: SessionManager,
            referralPreferences: UserRiskStorage,
            referralEligibilityMapper: ReferralMapper,
            referralRegulationBehavior: RegulationConfig
        ): ReferralRepositoryImpl {
            return ReferralRepositoryImpl(
                referralApiClient,
                userManager,
                referralPreferences,
                referralEligibilityMapper,
                referralRegulationBehavior
            )
        }
    }

    /**
     * Resolves every dependency and constructs a new instance on each call. Each instance starts
     * its own login subscription in its init block.
     */
    override fun get(): ReferralRepositoryImpl {
        return createRepository(
            referralApiClientProvider.get(),
            userManagerProvider.get(),
            referralPreferencesProvider.get(),
            eligibilityMapperProvider.get(),
            regulationBehaviorProvider.get()
        )
    }
}
