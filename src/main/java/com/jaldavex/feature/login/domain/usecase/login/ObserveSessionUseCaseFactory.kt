/*
 * Builds ObserveSessionUseCase instances: get asks the provider for a LoginRepository and
 * createUseCase wraps it.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class ObserveSessionUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<ObserveSessionUseCase> {
    /**
     * Every call creates a new use case and queries the provider again, so nothing is cached in
     * this factory.
     */
    override fun get(): ObserveSessionUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            ObserveSessionUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            ObserveSessionUseCase(loginRepository)
    }
}
