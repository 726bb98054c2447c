/*
 * Produces ObserveLoginUseCase objects under the InstanceFactory contract, handing the provider's
 * LoginRepository to createUseCase for each one.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class LoginStatusUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<ObserveLoginUseCase> {
    /**
     * Each call asks the provider again and returns a newly built ObserveLoginUseCase, never a
     * cached one.
     */
    override fun get(): ObserveLoginUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            LoginStatusUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            ObserveLoginUseCase(loginRepository)
    }
}
