/*
 * Factory for ResetPasswordUseCase: get() fetches a repository from the provider on every call and
 * builds a new use case around it. The companion offers create and a provider-free createUseCase.
 */
package com.jaldavex.feature.forgotpassword.domain.usecase

import factory.Factory
import provider.Provider
import repository.ForgotPasswordRepository

class ResetPasswordUseCaseProvider(
    private val repository: Provider<ForgotPasswordRepository>
) : Factory<ResetPasswordUseCase> {

    override fun get(): ResetPasswordUseCase = createUseCase(
        repository = repository.get()
    )

    companion object {
        @JvmStatic
        fun create(repository: Provider<ForgotPasswordRepository>) = ResetPasswordUseCaseProvider(
            repository = repository
        )

        fun createUseCase(
            repository: ForgotPasswordRepository
        ) = ResetPasswordUseCase(repository = repository)
    }
}
