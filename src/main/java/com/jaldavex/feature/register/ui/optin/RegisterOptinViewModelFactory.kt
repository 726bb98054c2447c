/*
 * Builds RegisterOptinViewModel instances from four injected providers. get() resolves each
 * Provider when it is called and passes the resolved objects to newInstance, which calls the view
 * model constructor. The static create only wraps the same providers in a new factory without
 * resolving them.
 */
package com.jaldavex.feature.register.ui.optin

import analytics.RegisterAnalyticsManager
import android.content.Context
import javax.inject.Provider
import regulationtoken.RegulationTokenManager

class RegisterOptinViewModelFactory(
    private val appContext: Provider<Context>,
    private val regulationTokenManager: Provider<RegulationTokenManager>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
    private val registerOptinViewStateFactory: Provider<RegisterOptinViewStateFactory>,
) {
    /**
     * Each call resolves all four providers again, so whether successive view models share
     * dependencies depends on how those providers are bound.
     */
    fun get(): RegisterOptinViewModel =
        newInstance(
            appContext.get(),
            regulationTokenManager.get(),
            registerAnalyticsManager.get(),
            registerOptinViewStateFactory.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            regulationTokenManager: Provider<RegulationTokenManager>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
            registerOptinViewStateFactory: Provider<RegisterOptinViewStateFactory>,
        ): RegisterOptinViewModelFactory =
            RegisterOptinViewModelFactory(
                appContext,
                regulationTokenManager,
                registerAnalyticsManager,
                registerOptinViewStateFactory,
            )

        // Takes already-resolved dependencies, so a view model can be built without any providers;
        // the argument order matches the constructor's.
        fun newInstance(
            appContext: Context,
            regulationTokenManager: RegulationTokenManager,
            registerAnalyticsManager: RegisterAnalyticsManager,
            registerOptinViewStateFactory: RegisterOptinViewStateFactory,
        ): RegisterOptinViewModel =
            RegisterOptinViewModel(
                appContext,
                regulationTokenManager,
                registerAnalyticsManager,
                registerOptinViewStateFactory,
            )
    }
}
