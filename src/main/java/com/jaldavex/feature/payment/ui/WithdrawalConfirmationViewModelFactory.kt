/*
 * Builds WithdrawalConfirmationViewModel instances by pairing dependencies taken from Providers
 * with a SavedStateHandle supplied by the caller. The companion create only stores the three
 * providers and calls none of them. The instance create then calls get on each provider and hands
 * the values to newInstance, which runs the view model constructor.
 */
package com.jaldavex.feature.payment.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.sdk.helpers.CurrencyFormatter
import javax.inject.Provider
import app.payment3.PaymentReset

public class WithdrawalConfirmationViewModelFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val acknowledgeAutomaticWithdrawalUseCase: Provider<PaymentReset>,
) {
    /**
     * Each call makes a new view model. Whether get returns a shared or a fresh dependency depends
     * on how each Provider is bound.
     */
    public fun create(savedStateHandle: SavedStateHandle): WithdrawalConfirmationViewModel =
        newInstance(appContext.get(), currencyFormatter.get(), acknowledgeAutomaticWithdrawalUseCase.get(),
            savedStateHandle)

    public companion object {
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            acknowledgeAutomaticWithdrawalUseCase: Provider<PaymentReset>,
        ): WithdrawalConfirmationViewModelFactory =
            WithdrawalConfirmationViewModelFactory(appContext, currencyFormatter,
                acknowledgeAutomaticWithdrawalUseCase)

        public fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            acknowledgeAutomaticWithdrawalUseCase: PaymentReset,
            savedStateHandle: SavedStateHandle,
        ): WithdrawalConfirmationViewModel = WithdrawalConfirmationViewModel(appContext, currencyFormatter,
            acknowledgeAutomaticWithdrawalUseCase, savedStateHandle)
    }
}
