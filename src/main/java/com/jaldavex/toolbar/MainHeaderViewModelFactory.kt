package com.jaldavex.toolbar

import android.content.Context
import com.jaldavex.sdk.android.AndroidSdk
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.notification.NotificationManager2
import com.jaldavex.user.settings.ZalriTixRepository
import io.reactivex.Observable
import n90.a_2
import register.RegisterHelper

/**
 * Holds every dependency wrapped in a_2 and calls get() on each only inside createViewModel. Each
 * view model therefore receives the values returned at that moment, not at construction.
 */
public class MainHeaderViewModelFactory(
    private val appContext: a_2<Context>,
    private val userManager: a_2<SessionManager>,
    private val registerHelper: a_2<RegisterHelper>,
    private val evtaVioCountRelay: a_2<Observable<*>>,
    private val contentCenterCountRelay: a_2<Observable<*>>,
    private val missionEnabled: a_2<Boolean>,
    private val notificationManager: a_2<NotificationManager2>,
    private val balanceManager: a_2<BalanceManager>,
    private val betsSettingsManager: a_2<ZalriTixRepository>,
    private val vibratorHelper: a_2<AndroidSdk>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
    private val subUniverseRelay: a_2<Observable<*>>,
    private val regulationBehavior: a_2<ToolbarRegulationState>,
) {
    /**
     * Only toolbarConfiguration changes per call. All other arguments come from the held a_2
     * fields and are forwarded to the companion createViewModel.
     */
    public fun createViewModel(toolbarConfiguration: JaldavexToolbarConfiguration): MainHeaderViewModel
        = MainHeaderViewModelFactory.createViewModel(
        appContext = appContext.`get`(),
        toolbarConfiguration = toolbarConfiguration,
        userManager = userManager.`get`(),
        registerHelper = registerHelper.`get`(),
        evtaVioCountRelay = evtaVioCountRelay.`get`(),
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

    public companion object {
        // JvmStatic so Java callers can build the factory without going through Companion. It only
        // stores the wrapped dependencies and calls get() on none of them.
        @JvmStatic
        public fun create(
            appContext: a_2<Context>,
            userManager: a_2<SessionManager>,
            registerHelper: a_2<RegisterHelper>,
            evtaVioCountRelay: a_2<Observable<*>>,
            contentCenterCountRelay: a_2<Observable<*>>,
            missionEnabled: a_2<Boolean>,
            notificationManager: a_2<NotificationManager2>,
            balanceManager: a_2<BalanceManager>,
            betsSettingsManager: a_2<ZalriTixRepository>,
            vibratorHelper: a_2<AndroidSdk>,
            currencyFormatter: a_2<CurrencyFormatter>,
            subUniverseRelay: a_2<Observable<*>>,
            regulationBehavior: a_2<ToolbarRegulationState>,
        ): MainHeaderViewModelFactory = MainHeaderViewModelFactory(
            appContext = appContext,
            userManager = userManager,
            registerHelper = registerHelper,
            evtaVioCountRelay = evtaVioCountRelay,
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

        // Takes already resolved values and passes them one-to-one to MainHeaderViewModel.
        // Parameter names must stay in step with that constructor.
        public fun createViewModel(
            appContext: Context,
            toolbarConfiguration: JaldavexToolbarConfiguration,
            userManager: SessionManager,
            registerHelper: RegisterHelper,
            evtaVioCountRelay: Observable<*>,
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
            evtaVioCountRelay = evtaVioCountRelay,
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
