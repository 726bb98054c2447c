/*
 * Builds AutomaticWithdrawalRepository instances from four providers in the shape of a dagger
 * Factory. The create method wraps the providers in a factory. Each call to get resolves every
 * provider and passes the results to createRepository. That method builds the repository directly
 * from instances, without any providers.
 */
package com.jaldavex.feature.payment.data.repository

import com.jaldavex.feature.payment.data.api.PaymentApi
import com.jaldavex.sdk.helpers.CurrencyManager
import errorreporting.ExceptionReporter
import app.payment.PaymentUrlMapper
import dagger.internal.Factory
import javax.inject.Provider

internal class AutomaticWithdrawalRepositoryFactory(
    private val paymentApiClient: Provider<PaymentApi>,
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val currencyManager: Provider<CurrencyManager>,
    private val paymentUrlMapper: Provider<PaymentUrlMapper>
) : Factory<AutomaticWithdrawalRepository> {
    /**
     * Every call builds a new repository, and this factory keeps no instance between calls.
     */
    override fun get(): AutomaticWithdrawalRepository = createRepository(
        paymentApiClient.get(),
        exceptionLogger.get(),
        currencyManager.get(),
        paymentUrlMapper.get()
    )

    companion object {
        @JvmStatic
        fun create(
            paymentApiClient: Provider<PaymentApi>,
            exceptionLogger: Provider<ExceptionReporter>,
            currencyManager: Provider<CurrencyManager>,
            paymentUrlMapper: Provider<PaymentUrlMapper>
        ): AutomaticWithdrawalRepositoryFactory = AutomaticWithdrawalRepositoryFactory(
            paymentApiClient,
            exceptionLogger,
            currencyManager,
            paymentUrlMapper
        )

        // Called by get, and it can also be called directly when the dependencies are already at
        // hand.
        fun createRepository(
            paymentApiClient: PaymentApi,
            exceptionLogger: ExceptionReporter,
            currencyManager: CurrencyManager,
            paymentUrlMapper: PaymentUrlMapper
        ): AutomaticWithdrawalRepository = AutomaticWithdrawalRepository(
                paymentApiClient,
                exceptionLogger,
                currencyManager,
                paymentUrlMapper
            )
    }
}
