/*
 * Builds GetLoginDataUseCase instances: get asks the provider for a LoginRepository, then
 * createUseCase wraps that repository in a new use case.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class GetLoginDataUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<GetLoginDataUseCase> {
    override fun get(): GetLoginDataUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            GetLoginDataUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            GetLoginDataUseCase(loginRepository)
    }
}
