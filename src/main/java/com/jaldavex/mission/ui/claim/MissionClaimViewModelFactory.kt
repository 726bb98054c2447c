/*
 * Builds MissionClaimViewModel instances from injected dependencies. The class keeps one Provider
 * per dependency and calls get() on each of them every time createViewModel is called. It passes
 * the results, plus the caller's SavedStateHandle, to the companion createViewModel, which calls
 * the constructor. The companion create builds the factory from the same providers without
 * resolving any of them, so no dependency is obtained until a view model is requested.
 */
package com.jaldavex.mission.ui.claim

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import errorreporting.ExceptionReporter
import inject.Provider
import missions.MissionsTracker

class MissionClaimViewModelFactory(
    private val appContext: Provider<Context>,
    private val missionManager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<MissionsTracker>,
    private val balanceManager: Provider<BalanceManager>,
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val vibratorHelperInjected: Provider<AndroidSdk>,
) {
    /**
     * The SavedStateHandle is not injected; it comes from the caller for each view model and is
     * passed fifth, between the balance manager and the exception reporter, matching the order the
     * companion method takes.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MissionClaimViewModel {
        return Companion.createViewModel(
            appContext.get(),
            missionManager.get(),
            analyticsManager.get(),
            balanceManager.get(),
            savedStateHandle,
            exceptionLogger.get(),
            currencyFormatter.get(),
            vibratorHelperInjected.get(),
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers; it only stores the
         * providers and resolves nothing.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            missionManager: Provider<MissionCoreManager>,
            analyticsManager: Provider<MissionsTracker>,
            balanceManager: Provider<BalanceManager>,
            exceptionLogger: Provider<ExceptionReporter>,
            currencyFormatter: Provider<CurrencyFormatter>,
            vibratorHelperInjected: Provider<AndroidSdk>,
        ): MissionClaimViewModelFactory {
            return MissionClaimViewModelFactory(
                appContext,
                missionManager,
                analyticsManager,
                balanceManager,
                exceptionLogger,
                currencyFormatter,
                vibratorHelperInjected,
            )
        }

        fun createViewModel(
            appContext: Context,
            missionManager: MissionCoreManager,
            analyticsManager: MissionsTracker,
            balanceManager: BalanceManager,
            savedStateHandle: SavedStateHandle,
            exceptionLogger: ExceptionReporter,
            currencyFormatter: CurrencyFormatter,
            vibratorHelperInjected: AndroidSdk,
        ): MissionClaimViewModel {
            // Passes every dependency straight through, unchanged, in the same order the method
            // received them.
            return MissionClaimViewModel(
                appContext,
                missionManager,
                analyticsManager,
                balanceManager,
                savedStateHandle,
                exceptionLogger,
                currencyFormatter,
                vibratorHelperInjected,
            )
        }
    }
}
