/*
 * Builds SetLoginTimestampUseCase instances: get fetches a LoginRepository from the provider and
 * createUseCase wraps it in a new use case.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class SetLoginTimestampUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<SetLoginTimestampUseCase> {
    override fun get(): SetLoginTimestampUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        /**
         * create only stores the provider, so no repository is requested until get runs;
         * createUseCase builds directly from a repository already in hand.
         */
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            SetLoginTimestampUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            SetLoginTimestampUseCase(loginRepository)
    }
}
