/*
 * Builds LogoutUseCase objects from a LoginRepository provider, or directly from a repository
 * through newInstance.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.Factory
import provider.Provider
import repository.LoginRepository

class LogoutUseCaseFactory(private val loginRepository: Provider<LoginRepository>) :
    Factory<LogoutUseCase> {

    /**
     * Each call asks the provider again and wraps the result in a new use case.
     */
    override fun get(): LogoutUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): LogoutUseCaseFactory =
            LogoutUseCaseFactory(loginRepository)

        fun newInstance(loginRepository: LoginRepository): LogoutUseCase =
            LogoutUseCase(loginRepository)
    }
}
