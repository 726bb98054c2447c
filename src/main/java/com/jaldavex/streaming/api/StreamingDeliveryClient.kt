/*
 * Builds StreamingDeliveryApi from the kongRetrofit instance and forwards eventId as the match id
 * and ip unchanged, returning the API's Single as is.
 */
package com.jaldavex.streaming.api

import retrofit2.Retrofit

class StreamingDeliveryClient(
    kongRetrofit: Retrofit,
) {
    private val api: StreamingDeliveryApi = kongRetrofit.create(StreamingDeliveryApi::class.java)

    fun fetchStreamingDelivery(
        eventId: Long,
        ip: String,
    ) = api.getStreamingDelivery(eventId, ip)
}
