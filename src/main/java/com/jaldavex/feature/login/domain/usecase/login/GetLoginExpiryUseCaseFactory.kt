/*
 * Produces GetLoginExpiryUseCase objects for the InstanceFactory contract by passing the
 * provider's LoginRepository to createUseCase.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class GetLoginExpiryUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<GetLoginExpiryUseCase> {
    /**
     * Every call asks the provider again and returns a fresh use case, so separate callers never
     * share one instance from this method.
     */
    override fun get(): GetLoginExpiryUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            GetLoginExpiryUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            GetLoginExpiryUseCase(loginRepository)
    }
}
