/*
 * Builds LoginWithCredentialsUseCase instances: get pulls a LoginRepository from the provider and
 * createUseCase wraps it in a new use case.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class LoginWithCredentialsUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<LoginWithCredentialsUseCase> {
    /**
     * No instance is kept between calls, so each caller gets its own use case over whatever
     * repository the provider returns then.
     */
    override fun get(): LoginWithCredentialsUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            LoginWithCredentialsUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            LoginWithCredentialsUseCase(loginRepository)
    }
}
