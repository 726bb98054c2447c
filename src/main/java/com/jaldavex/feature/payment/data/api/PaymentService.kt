package com.jaldavex.feature.payment.data.api

import com.jaldavex.feature.payment.data.api.dto.AutomaticWithdrawalDto
import com.jaldavex.feature.payment.data.api.dto.PaymentUrlDto
import io.reactivex.x_2
import app.annotations.f_2
import app.annotations.t_2

interface PaymentService {

    /**
     * Both URL endpoints fix show_header=false in the path; only deposit also sends device and
     * session parameters.
     */
    @f_2("v3/me/urls/deposit?show_header=false")
    fun getDepositUrl(
        @t_2("rox_device_uuid") deviceUuid: String,
        @t_2("rox_session_uuid") sessionUuid: String,
        @t_2("rox_session_count") sessionCount: Int
    ): x_2<PaymentUrlDto>

    @f_2("v3/me/urls/withdrawal?show_header=false")
    fun getWithdrawalUrl(): x_2<PaymentUrlDto>

    @f_2("v3/me/withdrawals/automatic/summary")
    fun getAutomaticWithdrawalSummary(@t_2("dateFrom") dateFrom: String): x_2<AutomaticWithdrawalDto>
}
