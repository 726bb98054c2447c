/*
 * Wraps the session manager, login storage and clock providers so that a SessionCountdownUseCase
 * can be built on demand. This is the countdown type that both footer state use cases take. create
 * only stores the providers; get() resolves all three at call time and passes them to newInstance,
 * so each get() builds a new countdown use case.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.user.SessionManager
import factory.Factory
import app.login.LoginStorage
import provider.Provider

class SessionDurationUseCaseFactory(
    private val userManager: Provider<SessionManager>,
    private val loginRepository: Provider<LoginStorage>,
    private val nowProvider: Provider<Clock>,
) : Factory<SessionCountdownUseCase> {
    override fun get(): SessionCountdownUseCase =
        newInstance(
            userManager.get(),
            loginRepository.get(),
            nowProvider.get(),
        )

    companion object {
        // Static for Java callers; equivalent to the constructor.
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            loginRepository: Provider<LoginStorage>,
            nowProvider: Provider<Clock>,
        ): SessionDurationUseCaseFactory =
            SessionDurationUseCaseFactory(
                userManager,
                loginRepository,
                nowProvider,
            )

        fun newInstance(
            userManager: SessionManager,
            loginRepository: LoginStorage,
            nowProvider: Clock,
        ): SessionCountdownUseCase =
            SessionCountdownUseCase(
                userManager,
                loginRepository,
                nowProvider,
            )
    }
}
