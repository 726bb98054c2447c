/*
 * Posts a batch of analytics events in one request; callers that omit version send the default as
 * a query parameter.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.RoxEventDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface RoxEventsService {

    @POST("/api/v1/analytics/events/list")
    suspend fun sendEvents(
        @Body events: List<RoxEventDto>,
        @Query("version") version: String = "2.37.0",
    ): Response<Unit>
}
