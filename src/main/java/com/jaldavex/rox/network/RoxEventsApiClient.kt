package com.jaldavex.rox.network

import com.jaldavex.rox.model.RoxEventDto
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.create
import timber.log.Timber

class RoxEventsApiClient @Inject constructor(retrofit: Retrofit) {

    private val service = retrofit.create<RoxEventsService>()

    /**
     * Returns true whenever no exception was thrown. The Response status code is not inspected, so
     * an HTTP error status still counts as sent.
     */
    suspend fun sendEvents(events: List<RoxEventDto>): Boolean {
        return try {
            service.sendEvents(events)
            true
        } catch (e: Exception) {
            // Network failures and cancellation are not reported
            if (e is IOException || e is CancellationException) {
                false
            } else {
                // Only unexpected failures reach the log. The exception is wrapped so these
                // entries share one type.
                Timber.d(RoxSentEventsException(e))
                false
            }
        }
    }
}
