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
     * Returns true when the server answered with a success status; an HTTP error status counts as
     * not sent.
     */
    suspend fun sendEvents(events: List<RoxEventDto>): Boolean {
        return try {
            service.sendEvents(events).isSuccessful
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
