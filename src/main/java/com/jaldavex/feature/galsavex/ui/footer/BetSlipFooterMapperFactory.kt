/*
 * Supplies BetSlipFooterMapper2 to dagger. Each get() resolves all three providers at that moment
 * and passes the results to createFooterMapper, so every call builds a new mapper. The static
 * create only stores the providers.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager

class BetSlipFooterMapperFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val balanceManager: javax.inject.Provider<BalanceManager>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : dagger.internal.Factory<BetSlipFooterMapper2> {

    /**
     * Nothing is cached, so two get() calls give two separate mappers, each built from whatever
     * the providers return at that time.
     */
    override fun get(): BetSlipFooterMapper2 {
        return createFooterMapper(
            appContext = appContext.get(),
            balanceManager = balanceManager.get(),
            currencyFormatter = currencyFormatter.get(),
        )
    }

    companion object {
        /**
         * Keeps the providers unresolved until get() runs.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            balanceManager: javax.inject.Provider<BalanceManager>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>
        ): BetSlipFooterMapperFactory {
            return BetSlipFooterMapperFactory(
                appContext = appContext,
                balanceManager = balanceManager,
                currencyFormatter = currencyFormatter,
            )
        }

        /**
         * Builds a mapper straight from already resolved dependencies.
         */
        fun createFooterMapper(
            appContext: Context,
            balanceManager: BalanceManager,
            currencyFormatter: CurrencyFormatter
        ): BetSlipFooterMapper2 {
            return BetSlipFooterMapper2(appContext, balanceManager, currencyFormatter)
        }
    }
}
