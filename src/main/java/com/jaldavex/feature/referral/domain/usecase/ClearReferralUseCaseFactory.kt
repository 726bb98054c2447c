/*
 * Builds ClearReferralUseCase objects from a Provider of the session repository. get resolves the
 * Provider on each call and hands the result to newInstance, so every get returns a new use case.
 * create only wraps the Provider, and newInstance builds directly from an already resolved
 * repository.
 */
package com.jaldavex.feature.referral.domain.usecase

import factory.Factory
import provider.Provider
import app.session.SessionRepository

class ClearReferralUseCaseFactory(
    private val referralRepository: Provider<SessionRepository>
) : Factory<ClearReferralUseCase> {

    override fun get(): ClearReferralUseCase {
        return newInstance(referralRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(referralRepository: Provider<SessionRepository>): ClearReferralUseCaseFactory {
            return ClearReferralUseCaseFactory(referralRepository)
        }

        fun newInstance(referralRepository: SessionRepository): ClearReferralUseCase {
            return ClearReferralUseCase(referralRepository)
        }
    }
}
