/*
 * Builds a DepositConfirmationViewModel from four injected providers plus a SavedStateHandle
 * supplied per call. The instance method resolves every provider with get() and hands the concrete
 * values to the companion's createViewModel, which constructs the view model by named arguments.
 * The static create only wraps the four providers into a new factory and resolves none of them.
 */
package com.jaldavex.feature.payment.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import inject.Provider

class DepositConfirmationViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val balanceManager: Provider<BalanceManager>,
    private val missionManager: Provider<MissionCoreManager>,
) {

    /**
     * Calls get() on all four providers at every call, so whether view models share a dependency
     * instance is decided by each provider, not by this class.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): DepositConfirmationViewModel {
        return createViewModel(
            appContext.get(),
            currencyFormatter.get(),
            balanceManager.get(),
            missionManager.get(),
            savedStateHandle,
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            balanceManager: Provider<BalanceManager>,
            missionManager: Provider<MissionCoreManager>,
        ): DepositConfirmationViewModelDelegateFactory {
            return DepositConfirmationViewModelDelegateFactory(
                appContext,
                currencyFormatter,
                balanceManager,
                missionManager,
            )
        }

        /**
         * Takes already-resolved dependencies, so a view model can be built without Provider
         * wrappers; the instance overload above forwards into this one.
         */
        fun createViewModel(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            balanceManager: BalanceManager,
            missionManager: MissionCoreManager,
            savedStateHandle: SavedStateHandle,
        ): DepositConfirmationViewModel {
            return DepositConfirmationViewModel(
                appContext = appContext,
                currencyFormatter = currencyFormatter,
                balanceManager = balanceManager,
                missionManager = missionManager,
                savedStateHandle = savedStateHandle,
            )
        }
    }
}
