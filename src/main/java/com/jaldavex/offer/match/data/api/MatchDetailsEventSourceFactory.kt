/*
 * Builds MatchDetailsEventSource instances by hand. matchId comes with each call, and the use
 * case, reporter and dispatcher come from providers. The companion's create wraps the three
 * providers into a factory. newInstance calls the constructor directly, so createSource is
 * newInstance with dependencies taken fresh from the providers.
 */
package com.jaldavex.offer.match.data.api

import com.jaldavex.match.usecase.GetMatchWithNotificationUseCase
import errorreporting.ExceptionReporter
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class MatchDetailsEventSourceFactory(
    private val getMatchWithNotificationUseCase: Provider<GetMatchWithNotificationUseCase>,
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val defaultDispatcher: Provider<CoroutineContext>
) {

    /**
     * Each call asks every provider again, so whether two sources share a dependency depends on
     * how those providers are scoped.
     */
    fun createSource(matchId: Long): MatchDetailsEventSource {
        return newInstance(
            matchId,
            getMatchWithNotificationUseCase.get(),
            exceptionLogger.get(),
            defaultDispatcher.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            getMatchWithNotificationUseCase: Provider<GetMatchWithNotificationUseCase>,
            exceptionLogger: Provider<ExceptionReporter>,
            defaultDispatcher: Provider<CoroutineContext>
        ): MatchDetailsEventSourceFactory {
            return MatchDetailsEventSourceFactory(getMatchWithNotificationUseCase, exceptionLogger, defaultDispatcher)
        }

        @JvmStatic
        fun newInstance(
            matchId: Long,
            getMatchWithNotificationUseCase: GetMatchWithNotificationUseCase,
            exceptionLogger: ExceptionReporter,
            defaultDispatcher: CoroutineContext
        ): MatchDetailsEventSource {
            return MatchDetailsEventSource(matchId, getMatchWithNotificationUseCase, exceptionLogger, defaultDispatcher)
        }
    }
}
