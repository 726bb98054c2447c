/*
 * Creates GetLoginInfoUseCase objects, either through the provider the factory holds or straight
 * from a repository via newInstance.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.Factory
import provider.Provider
import repository.LoginRepository

class GetLoginInfoUseCaseFactory(private val loginRepository: Provider<LoginRepository>) :
    Factory<GetLoginInfoUseCase> {

    /**
     * Fetches a repository from the provider on each call, so each call builds a fresh use case.
     */
    override fun get(): GetLoginInfoUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): GetLoginInfoUseCaseFactory =
            GetLoginInfoUseCaseFactory(loginRepository)

        fun newInstance(loginRepository: LoginRepository): GetLoginInfoUseCase =
            GetLoginInfoUseCase(loginRepository)
    }
}
