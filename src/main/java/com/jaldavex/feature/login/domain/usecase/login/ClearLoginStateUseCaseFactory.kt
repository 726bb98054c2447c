/*
 * Creates ClearLoginStateUseCase objects for dependency wiring, either through the provider the
 * factory holds or directly from a repository.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.Factory
import provider.Provider
import repository.LoginRepository

class ClearLoginStateUseCaseFactory(private val loginRepository: Provider<LoginRepository>) :
    Factory<ClearLoginStateUseCase> {

    /**
     * Asks the provider for a repository on every call, so each call yields a new use case.
     */
    override fun get(): ClearLoginStateUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): ClearLoginStateUseCaseFactory =
            ClearLoginStateUseCaseFactory(loginRepository)

        fun newInstance(loginRepository: LoginRepository): ClearLoginStateUseCase =
            ClearLoginStateUseCase(loginRepository)
    }
}
