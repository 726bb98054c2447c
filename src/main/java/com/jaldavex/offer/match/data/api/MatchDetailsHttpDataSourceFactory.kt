/*
 * Builds one MatchDetailsHttpDataSource per event id. On each create call it pulls the API client,
 * exception reporter and clock from their providers. It does not implement
 * MatchDetailsDataSourceFactory; the adapter class supplies that interface.
 */
package com.jaldavex.offer.match.data.api

import errorreporting.ExceptionReporter
import app.providers2.Clock

class MatchDetailsHttpDataSourceFactory(
    private val matchApiClient: javax.inject.Provider<MatchEventApiClient>,
    private val exceptionLogger: javax.inject.Provider<ExceptionReporter>,
    private val systemWrapper: javax.inject.Provider<Clock>
) {

    fun create(eventId: Long): MatchDetailsHttpDataSource =
        createMatchDetailsHttpDataSource(
            matchApiClient.get(),
            exceptionLogger.get(),
            eventId,
            systemWrapper.get()
        )

    companion object {

        // Only stores the providers; nothing is resolved until an instance's create is called.
        @JvmStatic
        fun create(
            matchApiClient: javax.inject.Provider<MatchEventApiClient>,
            exceptionLogger: javax.inject.Provider<ExceptionReporter>,
            systemWrapper: javax.inject.Provider<Clock>
        ): MatchDetailsHttpDataSourceFactory {
            return MatchDetailsHttpDataSourceFactory(matchApiClient, exceptionLogger, systemWrapper)
        }

        // Builds the data source directly from resolved dependencies, bypassing the providers.
        fun createMatchDetailsHttpDataSource(
            matchApiClient: MatchEventApiClient,
            exceptionLogger: ExceptionReporter,
            eventId: Long,
            systemWrapper: Clock
        ): MatchDetailsHttpDataSource {
            return MatchDetailsHttpDataSource(matchApiClient, exceptionLogger, eventId, systemWrapper)
        }

    }
}
