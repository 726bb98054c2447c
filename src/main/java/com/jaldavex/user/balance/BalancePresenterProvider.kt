/*
 * Builds BalanceManager instances for dependency injection from four providers. get() resolves
 * each provider only when it is called, in constructor order, and hands the results to
 * createPresenter, which calls the BalanceManager constructor directly. Nothing is cached here, so
 * every get() call yields a new BalanceManager.
 */
package com.jaldavex.user.balance

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import javax.inject.Provider

class BalancePresenterProvider(
    private val userManager: Provider<SessionManager>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val balanceApiClient: Provider<BalanceApi>,
    private val appLifecycleObserver: Provider<AppLifecycleObserver>
) : dagger.internal.Factory<BalanceManager> {
    /**
     * The providers are read again on each call, so the dependencies are whatever each provider
     * returns at that moment.
     */
    override fun get(): BalanceManager =
        createPresenter(
            userManager.get(),
            betsSettingsManager.get(),
            balanceApiClient.get(),
            appLifecycleObserver.get()
        )

    companion object Factory {
        @JvmStatic
        fun create(
            userManager: Provider<SessionManager>,
            betsSettingsManager: Provider<BetsSettingsManager>,
            balanceApiClient: Provider<BalanceApi>,
            appLifecycleObserver: Provider<AppLifecycleObserver>
        ): BalancePresenterProvider =
            BalancePresenterProvider(
                userManager,
                betsSettingsManager,
                balanceApiClient,
                appLifecycleObserver
            )

        // Lets callers that already hold all four dependencies build a BalanceManager without
        // providers; get() also goes through here.
        fun createPresenter(
            userManager: SessionManager,
            betsSettingsManager: BetsSettingsManager,
            balanceApiClient: BalanceApi,
            appLifecycleObserver: AppLifecycleObserver
        ): BalanceManager =
            BalanceManager(
                userManager,
                betsSettingsManager,
                balanceApiClient,
                appLifecycleObserver
            )
    }
}
