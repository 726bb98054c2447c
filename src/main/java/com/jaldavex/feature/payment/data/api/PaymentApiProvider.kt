/*
 * Builds PaymentApi instances for Dagger. The provider holds Providers for the Retrofit client,
 * the device identifier and the session manager, and get resolves all three and passes them to
 * newPaymentApi. create and newPaymentApi are static entry points for callers that hold the
 * Providers or the resolved dependencies.
 */
package com.jaldavex.feature.payment.data.api

import com.jaldavex.rox.helper.RoxSessionManager
import device.DeviceIdentifier
import javax.inject.Provider
import retrofit2.Retrofit

class PaymentApiProvider(
    private val accountRetrofitClient: Provider<Retrofit>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val roxSessionHelper: Provider<RoxSessionManager>
) : dagger.internal.Factory<PaymentApi> {

    /**
     * Each call resolves the three Providers again and returns a new PaymentApi; no instance is
     * kept here.
     */
    override fun get() = newPaymentApi(
        accountRetrofitClient.get(),
        deviceIdentifier.get(),
        roxSessionHelper.get()
    )

    companion object Factory {
        @JvmStatic
        fun create(
            accountRetrofitClient: Provider<Retrofit>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            roxSessionHelper: Provider<RoxSessionManager>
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
