/*
 * Declares the payment HTTP endpoints for Retrofit; each returns a Single that emits one parsed
 * body or an error.
 */
package com.jaldavex.feature.payment.data.api

import com.jaldavex.feature.payment.data.api.dto.AutomaticWithdrawalDto
import com.jaldavex.feature.payment.data.api.dto.PaymentUrlDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
interface PaymentService {

    @GET("v3/me/urls/deposit?show_header=false")
    fun getDepositUrl(
        @Query("rox_device_uuid") deviceUuid: String,
        @Query("rox_session_uuid") sessionUuid: String,
        @Query("rox_session_count") sessionCount: Int
    ): Single<PaymentUrlDto>

    @GET("v3/me/urls/withdrawal?show_header=false")
    fun getWithdrawalUrl(): Single<PaymentUrlDto>

    @GET("v3/me/withdrawals/automatic/summary")
    fun getAutomaticWithdrawalSummary(@Query("dateFrom") dateFrom: String): Single<AutomaticWithdrawalDto>
}
