/*
 * Builds StreamAndBetToolbarViewModel instances from Providers of BalanceManager and
 * CurrencyFormatter. On each createViewModel call the factory resolves both Providers. It then
 * passes them, with the caller's EventManager, to the companion's createViewModel, which runs the
 * constructor.
 */
package com.jaldavex.offer.match.ui.streaming

import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import events.EventManager
import inject.Provider

class ToolbarViewModelFactory(
    balanceManager: Provider<BalanceManager>,
    currencyFormatter: Provider<CurrencyFormatter>,
) {

    private val balanceManager = balanceManager
    private val currencyFormatter = currencyFormatter

    fun createViewModel(eventManager: EventManager): StreamAndBetToolbarViewModel {
        // The Providers are resolved on every call, not at construction, so each view model gets
        // whatever get() returns at that moment.
        return Creator.createViewModel(balanceManager.get(), currencyFormatter.get(), eventManager)
    }

    companion object Creator {
        @JvmStatic
        fun create(
            balanceManager: Provider<BalanceManager>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): ToolbarViewModelFactory {
            return ToolbarViewModelFactory(
                balanceManager, currencyFormatter
            )
        }

        /**
         * Takes dependencies that are already resolved, so it can build a view model without a
         * factory instance.
         */
        fun createViewModel(
            balanceManager: BalanceManager,
            currencyFormatter: CurrencyFormatter,
            eventManager: EventManager,
        ): StreamAndBetToolbarViewModel {
            return StreamAndBetToolbarViewModel(
                balanceManager,
                currencyFormatter,
                eventManager
            )
        }
    }
}
