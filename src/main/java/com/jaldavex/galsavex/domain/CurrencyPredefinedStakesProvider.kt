/*
 * Creates CurrencyPredefinedStakes on demand, fetching the CurrencyManager from its Provider on
 * each get call, so every new instance uses the manager current at that moment.
 */
package com.jaldavex.galsavex.domain

import com.jaldavex.sdk.helpers.CurrencyManager
import provider.Provider

class CurrencyPredefinedStakesProvider(
    private val currencyManager: Provider<CurrencyManager>
): factory.Factory<CurrencyPredefinedStakes> {

    override fun get(): CurrencyPredefinedStakes =
        CurrencyPredefinedStakesProvider.instance(currencyManager.get())
    
    companion object {

        fun instance(currencyManager: CurrencyManager): CurrencyPredefinedStakes {
		return CurrencyPredefinedStakes(currencyManager)
	}

        // Static for Java callers; it only wraps the Provider and resolves nothing yet.
        @JvmStatic
        fun create(currencyManager: Provider<CurrencyManager>) = CurrencyPredefinedStakesProvider(currencyManager)
    }
}
