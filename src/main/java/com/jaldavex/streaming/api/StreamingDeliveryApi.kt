/*
 * Declares the delivery GET, which sends the match id and the ipv6 string as the match_id and
 * user_ip query parameters.
 */
package com.jaldavex.streaming.api

import app.annotations.HttpGet
import annotations.Query
import io.reactivex.Single

interface StreamingDeliveryApi {

    @HttpGet("v2/me/streaming-delivery/delivery")
    fun getStreamingDelivery(
        @Query("match_id") matchId: Long,
        @Query("user_ip") ipv6: String,
    ): Single<StreamingDto>
}
