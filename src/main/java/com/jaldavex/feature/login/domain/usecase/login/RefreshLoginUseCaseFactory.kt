/*
 * Supplies RefreshLoginUseCase objects. The factory keeps a repository provider, and create only
 * wraps that provider without building anything.
 */
package com.jaldavex.feature.login.domain.usecase.login

import factory.Factory
import provider.Provider
import repository.LoginRepository

class RefreshLoginUseCaseFactory(private val loginRepository: Provider<LoginRepository>) :
    Factory<RefreshLoginUseCase> {

    /**
     * Calls the provider on every request, so this factory keeps no use case between calls.
     */
    override fun get(): RefreshLoginUseCase = newInstance(loginRepository.get())

    companion object {
        @JvmStatic
        fun create(loginRepository: Provider<LoginRepository>): RefreshLoginUseCaseFactory =
            RefreshLoginUseCaseFactory(loginRepository)

        fun newInstance(loginRepository: LoginRepository): RefreshLoginUseCase =
            RefreshLoginUseCase(loginRepository)
    }
}
