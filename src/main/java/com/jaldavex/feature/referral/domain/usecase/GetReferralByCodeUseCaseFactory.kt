/*
 * Builds GetReferralByCodeUseCase objects from a Provider of the session repository. get resolves
 * the Provider on each call and passes the repository to newInstance, so each get creates a new
 * use case. create only stores the Provider, while newInstance skips the Provider and takes a
 * repository directly.
 */
package com.jaldavex.feature.referral.domain.usecase

import factory.Factory
import provider.Provider
import app.session.SessionRepository

class GetReferralByCodeUseCaseFactory(
    private val referralRepository: Provider<SessionRepository>
) : Factory<GetReferralByCodeUseCase> {

    override fun get(): GetReferralByCodeUseCase {
        return newInstance(referralRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(referralRepository: Provider<SessionRepository>): GetReferralByCodeUseCaseFactory {
            return GetReferralByCodeUseCaseFactory(referralRepository)
        }

        fun newInstance(referralRepository: SessionRepository): GetReferralByCodeUseCase {
            return GetReferralByCodeUseCase(referralRepository)
        }
    }
}
