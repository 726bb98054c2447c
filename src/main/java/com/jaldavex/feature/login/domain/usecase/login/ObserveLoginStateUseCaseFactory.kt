/*
 * Supplies ObserveLoginStateUseCase objects through InstanceFactory by passing the provider's
 * LoginRepository into createUseCase on every get call.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class ObserveLoginStateUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<ObserveLoginStateUseCase> {
    override fun get(): ObserveLoginStateUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            ObserveLoginStateUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            ObserveLoginStateUseCase(loginRepository)
    }
}
