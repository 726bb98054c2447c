/*
 * Wraps four providers so that a LastLoginStateUseCase can be built on demand. create only stores
 * the providers. get() resolves each one at call time and hands the instances to newInstance. As a
 * result, every get() returns a new use case, and with it a session start that is taken lazily
 * afresh.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.sdk.helpers.DateFormatUtils
import factory.Factory
import provider.Provider

class LastLoginStateUseCaseFactory(
    private val footerLastLoginUseCase: Provider<GetLastLoginDateUseCase>,
    private val footerSessionDurationUseCase: Provider<SessionCountdownUseCase>,
    private val dateFormatter: Provider<DateFormatUtils>,
    private val nowProvider: Provider<Clock>,
) : Factory<LastLoginStateUseCase> {
    override fun get(): LastLoginStateUseCase =
        newInstance(
            footerLastLoginUseCase.get(),
            footerSessionDurationUseCase.get(),
            dateFormatter.get(),
            nowProvider.get(),
        )

    companion object {
        // Static for Java callers; it has the same effect as calling the constructor.
        @JvmStatic
        fun create(
            footerLastLoginUseCase: Provider<GetLastLoginDateUseCase>,
            footerSessionDurationUseCase: Provider<SessionCountdownUseCase>,
            dateFormatter: Provider<DateFormatUtils>,
            nowProvider: Provider<Clock>,
        ): LastLoginStateUseCaseFactory =
            LastLoginStateUseCaseFactory(
                footerLastLoginUseCase,
                footerSessionDurationUseCase,
                dateFormatter,
                nowProvider,
            )

        // Builds the use case from instances that are already resolved. get() routes through here,
        // so both paths construct the use case the same way.
        fun newInstance(
            footerLastLoginUseCase: GetLastLoginDateUseCase,
            footerSessionDurationUseCase: SessionCountdownUseCase,
            dateFormatter: DateFormatUtils,
            nowProvider: Clock,
        ): LastLoginStateUseCase =
            LastLoginStateUseCase(
                footerLastLoginUseCase,
                footerSessionDurationUseCase,
                dateFormatter,
                nowProvider,
            )
    }
}
