/*
 * Wraps the payment endpoints for callers: each method forwards to a Retrofit-built PaymentService
 * and returns its Single unchanged. The service is created from the account Retrofit client on
 * first use, not at construction, and only the deposit call adds device and session identifiers.
 */
package com.jaldavex.feature.payment.data.api

import com.jaldavex.feature.payment.data.api.dto.AutomaticWithdrawalDto
import com.jaldavex.feature.payment.data.api.dto.PaymentUrlDto
import com.jaldavex.rox.helper.RoxSessionManager
import device.DeviceIdentifier
import io.reactivex.Single
import retrofit2.Retrofit

class PaymentApi(
    accountRetrofitClient: Retrofit,
    private val deviceIdentifier: DeviceIdentifier,
    private val roxSessionHelper: RoxSessionManager
) {

    private val retrofitClient: Retrofit = accountRetrofitClient
    /**
     * Retrofit.create runs once, on the first read of service; Kotlin's lazy synchronizes that
     * first access by default.
     */
    private val serviceLazy: Lazy<PaymentService> = lazy { retrofitClient.create(PaymentService::class.java) }
    private val service: PaymentService
        get() = serviceLazy.value

    fun getDepositUrl(): Single<PaymentUrlDto> {
        return service.getDepositUrl(
            deviceUuid = deviceIdentifier.getDeviceId(),
            sessionUuid = roxSessionHelper.getSessionInfo().uuid,
            sessionCount = roxSessionHelper.getSessionInfo().sessionCount
        )
    }

    fun getWithdrawalUrl(): Single<PaymentUrlDto> {
        return service.getWithdrawalUrl()
    }

    fun getAutomaticWithdrawalSummary(dateFrom: String): Single<AutomaticWithdrawalDto> {
        return service.getAutomaticWithdrawalSummary(dateFrom)
    }
}
