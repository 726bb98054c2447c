/*
 * Supplies GetUsernameUseCase objects through InstanceFactory, wiring the provider's
 * LoginRepository into each one via createUseCase.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class GetUsernameUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<GetUsernameUseCase> {
    /**
     * A new use case is built on each call, and the provider is consulted every time rather than
     * once at construction.
     */
    override fun get(): GetUsernameUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            GetUsernameUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            GetUsernameUseCase(loginRepository)
    }
}
