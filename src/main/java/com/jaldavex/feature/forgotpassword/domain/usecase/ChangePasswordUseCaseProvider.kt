/*
 * Factory that builds a new ChangePasswordUseCase on each get() call, asking the repository
 * provider for a repository at that moment. The static create wraps a provider, while
 * createUseCase builds the use case directly from a repository.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import factory.Factory
import provider.Provider
import repository.ForgotPasswordRepository

class ChangePasswordUseCaseProvider(
    private val repository: Provider<ForgotPasswordRepository>
) : Factory<ChangePasswordUseCase> {

    override fun get(): ChangePasswordUseCase = createUseCase(
        repository = repository.get()
    )

    companion object {
        @JvmStatic
        fun create(repository: Provider<ForgotPasswordRepository>) = ChangePasswordUseCaseProvider(
            repository = repository
        )

        fun createUseCase(
            repository: ForgotPasswordRepository
        ) = ChangePasswordUseCase(repository = repository)
    }
}
