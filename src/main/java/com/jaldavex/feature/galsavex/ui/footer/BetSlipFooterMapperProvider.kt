/*
 * Supplies BetSlipFooterMapper to dagger from the same three dependencies. Each get() resolves
 * every provider and hands the values to newInstance, so each call gives a new instance.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager

class BetSlipFooterMapperProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val balanceManager: javax.inject.Provider<BalanceManager>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
) : dagger.internal.Factory<BetSlipFooterMapper> {

    override fun get(): BetSlipFooterMapper =
        newInstance(appContext.get(), balanceManager.get(), currencyFormatter.get())

    companion object {
        // Stores the providers without resolving them.
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            balanceManager: javax.inject.Provider<BalanceManager>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
        ): BetSlipFooterMapperProvider = BetSlipFooterMapperProvider(appContext, balanceManager, currencyFormatter)

        // Passes the arguments to BetSlipFooterMapper in the order of its constructor.
        fun newInstance(
            appContext: Context,
            balanceManager: BalanceManager,
            currencyFormatter: CurrencyFormatter,
        ): BetSlipFooterMapper = BetSlipFooterMapper(appContext, balanceManager, currencyFormatter)
    }
}
