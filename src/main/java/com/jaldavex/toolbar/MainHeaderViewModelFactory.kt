/*
 * Builds MainHeaderViewModel instances by pairing a per-call toolbar configuration with thirteen
 * injected dependencies. The static create only stores the Provider references. The instance
 * createViewModel resolves each one and hands the results to the companion createViewModel, which
 * passes them unchanged to the MainHeaderViewModel constructor. The factory keeps no state beyond
 * those final Provider fields. Kotlin evaluates the named arguments in the order written, so the
 * providers are resolved from appContext through regulationBehavior on every call, and any
 * provider with side effects runs once per view model.
 */
package com.jaldavex.toolbar

import android.content.Context
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.notification.NotificationManager2
import com.jaldavex.user.settings.ZalriTixRepository
import io.reactivex.Observable
import javax.inject.Provider
import register.RegisterHelper

/**
 * Holds every dependency wrapped in Provider and calls get() on each only inside createViewModel. Each
 * view model therefore receives the values returned at that moment, not at construction.
 */
public class MainHeaderViewModelFactory(
    private val appContext: Provider<Context>,
    private val userManager: Provider<SessionManager>,
    private val registerHelper: Provider<RegisterHelper>,
    private val myBetsCountRelay: Provider<Observable<*>>,
    private val contentCenterCountRelay: Provider<Observable<*>>,
    private val missionEnabled: Provider<Boolean>,
    private val notificationManager: Provider<NotificationManager2>,
    private val balanceManager: Provider<BalanceManager>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val vibratorHelper: Provider<AndroidSdk>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val subUniverseRelay: Provider<Observable<*>>,
    private val regulationBehavior: Provider<ToolbarRegulationState>,
) {
    /**
     * Only toolbarConfiguration changes per call. All other arguments come from the held Provider
     * fields and are forwarded to the companion createViewModel.
     */
    public fun createViewModel(toolbarConfiguration: JaldavexToolbarConfiguration): MainHeaderViewModel
        = MainHeaderViewModelFactory.createViewModel(
        appContext = appContext.`get`(),
        toolbarConfiguration = toolbarConfiguration,
        userManager = userManager.`get`(),
        registerHelper = registerHelper.`get`(),
        myBetsCountRelay = myBetsCountRelay.`get`(),
        contentCenterCountRelay = contentCenterCountRelay.`get`(),
        missionEnabled = missionEnabled.`get`(),
        notificationManager = notificationManager.`get`(),
        balanceManager = balanceManager.`get`(),
        betsSettingsManager = betsSettingsManager.`get`(),
        vibratorHelper = vibratorHelper.`get`(),
        currencyFormatter = currencyFormatter.`get`(),
        subUniverseRelay = subUniverseRelay.`get`(),
        regulationBehavior = regulationBehavior.`get`(),
    )

    /**
     * Holds both entry points. One builds a factory from Providers, and the other builds a view
     * model from plain values; the instance method delegates to the second.
     */
    public companion object {
        // JvmStatic makes this a true static method, so Java callers write
        // MainHeaderViewModelFactory.create(...) instead of going through Companion. It only wraps
        // the given Providers and never calls get(). Nothing is resolved until a view model is
        // requested, and a provider that fails will only throw at that point. Its parameter order
        // matches the constructor, and each Provider is stored as given.
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            userManager: Provider<SessionManager>,
            registerHelper: Provider<RegisterHelper>,
            myBetsCountRelay: Provider<Observable<*>>,
            contentCenterCountRelay: Provider<Observable<*>>,
            missionEnabled: Provider<Boolean>,
            notificationManager: Provider<NotificationManager2>,
            balanceManager: Provider<BalanceManager>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            vibratorHelper: Provider<AndroidSdk>,
            currencyFormatter: Provider<CurrencyFormatter>,
            subUniverseRelay: Provider<Observable<*>>,
            regulationBehavior: Provider<ToolbarRegulationState>,
        ): MainHeaderViewModelFactory = MainHeaderViewModelFactory(
            appContext = appContext,
            userManager = userManager,
            registerHelper = registerHelper,
            myBetsCountRelay = myBetsCountRelay,
            contentCenterCountRelay = contentCenterCountRelay,
            missionEnabled = missionEnabled,
            notificationManager = notificationManager,
            balanceManager = balanceManager,
            betsSettingsManager = betsSettingsManager,
            vibratorHelper = vibratorHelper,
            currencyFormatter = currencyFormatter,
            subUniverseRelay = subUniverseRelay,
            regulationBehavior = regulationBehavior,
        )

        // Takes values that are already resolved, so a caller holding concrete instances can build
        // a view model without any Provider. It performs no checks or conversions: each argument
        // goes under the same name to MainHeaderViewModel. The Observable relays are passed as
        // they are, and the factory never subscribes to them.
        public fun createViewModel(
            appContext: Context,
            toolbarConfiguration: JaldavexToolbarConfiguration,
            userManager: SessionManager,
            registerHelper: RegisterHelper,
            myBetsCountRelay: Observable<*>,
            contentCenterCountRelay: Observable<*>,
            missionEnabled: Boolean,
            notificationManager: NotificationManager2,
            balanceManager: BalanceManager,
            betsSettingsManager: ZalriTixRepository,
            vibratorHelper: AndroidSdk,
            currencyFormatter: CurrencyFormatter,
            subUniverseRelay: Observable<*>,
            regulationBehavior: ToolbarRegulationState,
        ):
                MainHeaderViewModel = MainHeaderViewModel(
            appContext = appContext,
            toolbarConfiguration = toolbarConfiguration,
            userManager = userManager,
            registerHelper = registerHelper,
            myBetsCountRelay = myBetsCountRelay,
            contentCenterCountRelay = contentCenterCountRelay,
            missionEnabled = missionEnabled,
            notificationManager = notificationManager,
            balanceManager = balanceManager,
            betsSettingsManager = betsSettingsManager,
            vibratorHelper = vibratorHelper,
            currencyFormatter = currencyFormatter,
            subUniverseRelay = subUniverseRelay,
            regulationBehavior = regulationBehavior,
        )
    }
}
