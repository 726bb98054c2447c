/*
 * Dagger factory that builds a DigestStateHandler. get() resolves both repository providers on
 * every call and passes the resulting instances to createUseCase, so each call yields a new
 * handler object.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import repository.LoginRepository

class DigestStateHandlerProvider(
    private val digestRepository: javax.inject.Provider<DigestRepository>,
    private val loginRepository: javax.inject.Provider<LoginRepository>,
) : dagger.internal.Factory<DigestStateHandler> {

    override fun get(): DigestStateHandler = createUseCase(
        digestRepository = digestRepository.get(),
        loginRepository = loginRepository.get(),
    )

    companion object {
        // Static entry point for generated code. It only wraps the two providers, and nothing is
        // resolved until get() runs.
        @JvmStatic
        fun create(
            digestRepository: javax.inject.Provider<DigestRepository>,
            loginRepository: javax.inject.Provider<LoginRepository>,
        ): DigestStateHandlerProvider = DigestStateHandlerProvider(
            digestRepository,
            loginRepository,
        )

        // Skips the providers entirely, for callers that already hold both repository instances.
        fun createUseCase(
            digestRepository: DigestRepository,
            loginRepository: LoginRepository,
        ): DigestStateHandler = DigestStateHandler(
            digestRepository,
            loginRepository,
        )
    }
}
