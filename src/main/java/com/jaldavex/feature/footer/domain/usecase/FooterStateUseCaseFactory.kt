/*
 * Wraps two providers so that a FooterStateUseCase can be built on demand. create only stores the
 * providers, and nothing is resolved until get(). get() calls each provider's get() and passes the
 * results to newInstance, so each call yields a fresh use case.
 */
package com.jaldavex.feature.footer.domain.usecase

import factory.Factory
import provider.Provider

class FooterStateUseCaseFactory(
    private val footerRemainingTimeUseCase: Provider<GetSessionTimerUseCase>,
    private val footerSessionDurationUseCase: Provider<SessionCountdownUseCase>,
) : Factory<FooterStateUseCase> {
    override fun get(): FooterStateUseCase =
        newInstance(
            footerRemainingTimeUseCase.get(),
            footerSessionDurationUseCase.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            footerRemainingTimeUseCase: Provider<GetSessionTimerUseCase>,
            footerSessionDurationUseCase: Provider<SessionCountdownUseCase>,
        ): FooterStateUseCaseFactory =
            FooterStateUseCaseFactory(
                footerRemainingTimeUseCase,
                footerSessionDurationUseCase,
            )

        // get() uses this, and it can also be called directly when both use cases are already at
        // hand; the argument order matches the constructor.
        fun newInstance(
            footerRemainingTimeUseCase: GetSessionTimerUseCase,
            footerSessionDurationUseCase: SessionCountdownUseCase,
        ): FooterStateUseCase =
            FooterStateUseCase(
                footerRemainingTimeUseCase,
                footerSessionDurationUseCase,
            )
    }
}
