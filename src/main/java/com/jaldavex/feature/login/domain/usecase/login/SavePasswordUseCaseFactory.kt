/*
 * Produces SavePasswordUseCase objects for the InstanceFactory contract, each built by
 * createUseCase around the provider's LoginRepository.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.InstanceFactory
import provider.Provider
import repository.LoginRepository

class SavePasswordUseCaseFactory(
    private val loginRepositoryProvider: Provider<LoginRepository>
) : InstanceFactory<SavePasswordUseCase> {
    /**
     * The provider is asked on each call and a fresh use case is returned, so no instance outlives
     * one request.
     */
    override fun get(): SavePasswordUseCase {
        return createUseCase(loginRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(loginRepositoryProvider: Provider<LoginRepository>) =
            SavePasswordUseCaseFactory(loginRepositoryProvider)

        fun createUseCase(loginRepository: LoginRepository) =
            SavePasswordUseCase(loginRepository)
    }
}
