package com.jaldavex.feature.payment.data.api

import com.jaldavex.rox.helper.RoxSessionManager
import device.DeviceIdentifier
import n80.c_2
import n90.a_2
import retrofit2.Retrofit

class PaymentApiProvider(
    private val accountRetrofitClient: a_2<Retrofit>,
    private val deviceIdentifier: a_2<DeviceIdentifier>,
    private val roxSessionHelper: a_2<RoxSessionManager>
) : c_2<PaymentApi> {

    /**
     * Every get() builds a new PaymentApi from the current dependency values; nothing is cached
     * here.
     */
    override fun get() = newPaymentApi(
        accountRetrofitClient.get(),
        deviceIdentifier.get(),
        roxSessionHelper.get()
    )

    /**
     * create only wraps the three providers, while newPaymentApi builds the API from already
     * resolved dependencies.
     */
    companion object Factory {
        @JvmStatic
        fun create(
            accountRetrofitClient: a_2<Retrofit>,
            deviceIdentifier: a_2<DeviceIdentifier>,
            roxSessionHelper: a_2<RoxSessionManager>
        ) = PaymentApiProvider(accountRetrofitClient, deviceIdentifier, roxSessionHelper)

        /**
         * Provides a new instance of the `PaymentApi` for [PaymentApiProvider].
         */
        fun newPaymentApi(
            retrofitClient: Retrofit,
            deviceIdentifier: DeviceIdentifier,
            roxSessionHelper: RoxSessionManager
        ) = PaymentApi(retrofitClient, deviceIdentifier, roxSessionHelper)
    }
}
