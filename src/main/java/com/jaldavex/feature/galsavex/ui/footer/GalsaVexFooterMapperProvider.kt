package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager

/**
 * Every dependency is held behind a wrapper and read only when a mapper is built.
 */
class GalsaVexFooterMapperProvider(
    private val appContext: n90.a_2<Context>,
    private val balanceManager: n90.a_2<BalanceManager>,
    private val currencyFormatter: n90.a_2<CurrencyFormatter>,
) : n80.c_2<GalsaVexFooterMapper> {

    /**
     * Each call builds a new mapper from the current values; nothing is cached.
     */
    override fun get(): GalsaVexFooterMapper =
        newInstance(appContext.get(), balanceManager.get(), currencyFormatter.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            balanceManager: n90.a_2<BalanceManager>,
            currencyFormatter: n90.a_2<CurrencyFormatter>,
        ): GalsaVexFooterMapperProvider = GalsaVexFooterMapperProvider(appContext, balanceManager, currencyFormatter)

        // This builds the mapper directly from resolved values, bypassing the wrappers.
        fun newInstance(
            appContext: Context,
            balanceManager: BalanceManager,
            currencyFormatter: CurrencyFormatter,
        ): GalsaVexFooterMapper = GalsaVexFooterMapper(appContext, balanceManager, currencyFormatter)
    }
}
