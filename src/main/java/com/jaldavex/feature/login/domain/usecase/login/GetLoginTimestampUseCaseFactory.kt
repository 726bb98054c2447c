/*
 * Builds GetLoginTimestampUseCase instances: get fetches a LoginRepository from the provider and
 * createUseCase wraps it in a new use case.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class GetLoginTimestampUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<GetLoginTimestampUseCase> {
    override fun get(): GetLoginTimestampUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        /**
         * create only stores the provider, so no repository is requested until get is first
         * called.
         */
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            GetLoginTimestampUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            GetLoginTimestampUseCase(loginRepository)
    }
}
