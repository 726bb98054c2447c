/*
 * Builds GetReferralCountUseCase objects from a Provider of the session repository. get resolves
 * the Provider each time and forwards the repository to newInstance, so each get creates a new use
 * case. create just wraps the Provider, and newInstance accepts an already resolved repository.
 */
package com.jaldavex.feature.referral.domain.usecase

import factory.Factory
import provider.Provider
import app.session.SessionRepository

class GetReferralCountUseCaseFactory(
    private val referralRepository: Provider<SessionRepository>
) : Factory<GetReferralCountUseCase> {

    override fun get(): GetReferralCountUseCase {
        return newInstance(referralRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(referralRepository: Provider<SessionRepository>): GetReferralCountUseCaseFactory {
            return GetReferralCountUseCaseFactory(referralRepository)
        }

        fun newInstance(referralRepository: SessionRepository): GetReferralCountUseCase {
            return GetReferralCountUseCase(referralRepository)
        }
    }
}
