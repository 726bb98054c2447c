/*
 * Dagger factory that builds ReferralRepositoryImpl from five providers. create wraps the
 * providers in a factory. get resolves every provider and passes the values to createRepository,
 * which calls the constructor directly. As a result, each get returns a new repository with its
 * own login subscription.
 */
package com.jaldavex.feature.referral.data.repository

import referral.api.ReferralRepository
import com.jaldavex.user.SessionManager
import app.referral.mapping.ReferralMapper
import dagger.internal.Factory
import javax.inject.Provider
import app.regulation.RegulationConfig
import app.risk.UserRiskStorage

class ReferralRepositoryProvider(
    private val referralApiClientProvider: Provider<ReferralRepository>,
    private val userManagerProvider: Provider<SessionManager>,
    private val referralPreferencesProvider: Provider<UserRiskStorage>,
    private val eligibilityMapperProvider: Provider<ReferralMapper>,
    private val regulationBehaviorProvider: Provider<RegulationConfig>
) : Factory<ReferralRepositoryImpl> {
    companion object {
        @JvmStatic
        fun create(
            referralApiClient: Provider<ReferralRepository>,
            userManager: Provider<SessionManager>,
            referralPreferences: Provider<UserRiskStorage>,
            referralEligibilityMapper: Provider<ReferralMapper>,
            referralRegulationBehavior: Provider<RegulationConfig>
        ): ReferralRepositoryProvider {
            // Providers are stored unresolved; nothing is resolved until get runs.
            return ReferralRepositoryProvider(
                referralApiClient,
                userManager,
                referralPreferences,
                referralEligibilityMapper,
                referralRegulationBehavior
            )
        }

        /**
         * Usable without providers, for example to build the repository from already-resolved
         * dependencies.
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
     * Each call resolves all five providers afresh and constructs a new instance, so callers
     * needing one shared cache and relay must keep the returned object.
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
