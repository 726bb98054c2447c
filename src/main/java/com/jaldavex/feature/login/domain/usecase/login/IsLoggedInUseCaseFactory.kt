/*
 * Builds IsLoggedInUseCase instances: get requests a LoginRepository from the provider and
 * createUseCase wraps it.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class IsLoggedInUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<IsLoggedInUseCase> {
    override fun get(): IsLoggedInUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        /**
         * create just stores the provider, and createUseCase skips the provider entirely, which
         * lets callers pass a repository they already hold.
         */
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            IsLoggedInUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            IsLoggedInUseCase(loginRepository)
    }
}
