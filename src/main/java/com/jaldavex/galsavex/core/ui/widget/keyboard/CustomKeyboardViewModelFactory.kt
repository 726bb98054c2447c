/*
 * Builds CustomKeyboardViewModel from javax.inject Providers and resolves each dependency only
 * when a view model is requested. createViewModel calls get() on every Provider each time it runs,
 * so whether view models share instances depends on how those Providers are scoped. The
 * companion's create wraps the Providers into a factory. newViewModel passes resolved dependencies
 * straight to the constructor, and its argument order must match the constructor's parameter
 * order.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import javax.inject.Provider
import regulation6.TelroTra

class CustomKeyboardViewModelFactory(
    private val telroTra: Provider<TelroTra>,
    private val balanceManager: Provider<BalanceManager>,
    private val betSlipManager: Provider<BetSlipManager>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val suggestedStakesManager: Provider<SuggestedStakesProvider>,
    private val userManager: Provider<SessionManager>,
    private val vibratorHelperInjected : Provider<AndroidSdk>,
) {

    /**
     * Each call yields a new view model, and nothing is cached here.
     */
    fun createViewModel(): CustomKeyboardViewModel {
        return newViewModel(
            telroTra.get(),
            balanceManager.get(),
            betSlipManager.get(),
            currencyFormatter.get(),
            suggestedStakesManager.get(),
            userManager.get(),
            vibratorHelperInjected.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            telroTra: Provider<TelroTra>,
            balanceManager: Provider<BalanceManager>,
            betSlipManager: Provider<BetSlipManager>,
            currencyFormatter: Provider<CurrencyFormatter>,
            suggestedStakesManager: Provider<SuggestedStakesProvider>,
            userManager: Provider<SessionManager>,
            vibratorHelperInjected: Provider<AndroidSdk>,
        ) =
            CustomKeyboardViewModelFactory(
                telroTra,
                balanceManager,
                betSlipManager,
                currencyFormatter,
                suggestedStakesManager,
                userManager,
                vibratorHelperInjected
            )

        /**
         * Can be used without a factory instance when the dependencies are already resolved.
         */
        fun newViewModel(
            telroTra: TelroTra,
            balanceManager: BalanceManager,
            betSlipManager: BetSlipManager,
            currencyFormatter: CurrencyFormatter,
            suggestedStakesManager: SuggestedStakesProvider,
            userManager: SessionManager,
            vibratorHelperInjected: AndroidSdk,
            ) =
            CustomKeyboardViewModel(
                telroTra,
                balanceManager,
                betSlipManager,
                currencyFormatter,
                suggestedStakesManager,
                userManager,
                vibratorHelperInjected
            )
    }
}
