/*
 * Builds GetReferralStateUseCase objects from a Provider of the session repository. get resolves
 * the Provider on every call and passes the repository to newInstance, so each get yields a new
 * use case. create only stores the Provider, while newInstance works from an already resolved
 * repository.
 */
package com.jaldavex.feature.referral.domain.usecase

import factory.Factory
import provider.Provider
import app.session.SessionRepository

class GetReferralStateUseCaseFactory(
    private val referralRepository: Provider<SessionRepository>
) : Factory<GetReferralStateUseCase> {

    override fun get(): GetReferralStateUseCase {
        return newInstance(referralRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(referralRepository: Provider<SessionRepository>): GetReferralStateUseCaseFactory {
            return GetReferralStateUseCaseFactory(referralRepository)
        }

        fun newInstance(referralRepository: SessionRepository): GetReferralStateUseCase {
            return GetReferralStateUseCase(referralRepository)
        }
    }
}
