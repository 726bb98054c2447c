/*
 * Builds SettingsViewModel instances from eighteen dependencies that are injected as Providers.
 * Construction has two steps: the instance method createViewModel resolves every Provider with
 * get() at call time, then passes the resolved objects to the companion's createViewModel, which
 * calls the SettingsViewModel constructor with them in the same order. The static create only
 * builds the holder from the same eighteen Providers, and DelegatingSettingsViewModelFactory
 * forwards its own create() to this class.
 */
package com.jaldavex.settings.ui

import android.content.Context
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.settings.autolaunch.usecase.GetAutoLaunchUseCase
import com.jaldavex.settings.autolaunch.usecase.SaveAutoLaunchUseCase
import com.jaldavex.settings.autolaunch.usecase.SetAutoLaunchUseCase
import com.jaldavex.settings.autolaunch.usecase.SyncAutoLaunchUseCase
import com.jaldavex.user.settings.ZalriTixRepository
import errorreporting.ExceptionReporter
import app.preferences.providers.CommunicationPreferencesLoader
import app.preferences.providers.CommunicationPreferencesUpdater
import app.preferences.providers.NightModeUpdater
import app.preferences.providers.UiPreferencesReader
import com.jaldavex.feature.cashout.usecase.SaveCashoutConfirmationSettingsUseCase
import javax.inject.Provider
import app.providers2.NotificationStatus
import analytics6.AnalyticsManager
import regulation5.RegulationFlags
import tracking.BetFasterAnalytics

/**
 * Holds only Providers, so building this holder obtains none of the dependencies; each is fetched
 * later, in createViewModel(). All eighteen parameter types differ, so passing arguments out of
 * order in any of the three methods fails to compile rather than silently swapping two values.
 */
class SettingsViewModelProviders(private val appContext: Provider<Context>, private val settingsRegulationBehavior: Provider<RegulationFlags>, private val updateUiThemeUseCase: Provider<NightModeUpdater>, private val getUiThemeUseCase: Provider<UiPreferencesReader>, private val saveCashoutConfirmationSettingsUseCase: Provider<SaveCashoutConfirmationSettingsUseCase>, private val getCommunicationPreferencesUseCase: Provider<CommunicationPreferencesLoader>, private val updateCommunicationPreferencesUseCase: Provider<CommunicationPreferencesUpdater>, private val betsSettingsManager: Provider<ZalriTixRepository>, private val exceptionLogger: Provider<ExceptionReporter>, private val analyticsManager: Provider<AnalyticsManager>, private val betFasterAnalytics: Provider<BetFasterAnalytics>, private val notificationManager: Provider<NotificationStatus>, private val featureFlipManager: Provider<FeatureFlipManager>, private val isUserLoggedFunction: Provider<() -> Boolean>, private val getJaldavexTvAutoLaunchSettingsUseCase: Provider<GetAutoLaunchUseCase>, private val getJaldavexTvMobileDataSettingsUseCase: Provider<SyncAutoLaunchUseCase>, private val saveJaldavexTvAutoLaunchSettingsUseCase: Provider<SetAutoLaunchUseCase>, private val saveJaldavexTvMobileDataSettingsUseCase: Provider<SaveAutoLaunchUseCase>) {
    fun createViewModel(): SettingsViewModel {
        // Kotlin evaluates these get() calls left to right, once per view model; if any of them
        // throws, no view model is built. A Provider that creates objects gives every view model
        // fresh ones, while one that returns a fixed instance shares it between them.
        // isUserLoggedFunction resolves to a function, not a Boolean, so no login result is
        // captured here; the function is passed on uncalled.
        return createViewModel(appContext.get(), settingsRegulationBehavior.get(), updateUiThemeUseCase.get(), getUiThemeUseCase.get(), saveCashoutConfirmationSettingsUseCase.get(), getCommunicationPreferencesUseCase.get(), updateCommunicationPreferencesUseCase.get(), betsSettingsManager.get(), exceptionLogger.get(), analyticsManager.get(), betFasterAnalytics.get(), notificationManager.get(), featureFlipManager.get(), isUserLoggedFunction.get(), getJaldavexTvAutoLaunchSettingsUseCase.get(), getJaldavexTvMobileDataSettingsUseCase.get(), saveJaldavexTvAutoLaunchSettingsUseCase.get(), saveJaldavexTvMobileDataSettingsUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: Provider<Context>, settingsRegulationBehavior: Provider<RegulationFlags>, updateUiThemeUseCase: Provider<NightModeUpdater>, getUiThemeUseCase: Provider<UiPreferencesReader>, saveCashoutConfirmationSettingsUseCase: Provider<SaveCashoutConfirmationSettingsUseCase>, getCommunicationPreferencesUseCase: Provider<CommunicationPreferencesLoader>, updateCommunicationPreferencesUseCase: Provider<CommunicationPreferencesUpdater>, betsSettingsManager: Provider<ZalriTixRepository>, exceptionLogger: Provider<ExceptionReporter>, analyticsManager: Provider<AnalyticsManager>, betFasterAnalytics: Provider<BetFasterAnalytics>, notificationManager: Provider<NotificationStatus>, featureFlipManager: Provider<FeatureFlipManager>, isUserLoggedFunction: Provider<() -> Boolean>, getJaldavexTvAutoLaunchSettingsUseCase: Provider<GetAutoLaunchUseCase>, getJaldavexTvMobileDataSettingsUseCase: Provider<SyncAutoLaunchUseCase>, saveJaldavexTvAutoLaunchSettingsUseCase: Provider<SetAutoLaunchUseCase>, saveJaldavexTvMobileDataSettingsUseCase: Provider<SaveAutoLaunchUseCase>): SettingsViewModelProviders {
            return SettingsViewModelProviders(appContext, settingsRegulationBehavior, updateUiThemeUseCase, getUiThemeUseCase, saveCashoutConfirmationSettingsUseCase, getCommunicationPreferencesUseCase, updateCommunicationPreferencesUseCase, betsSettingsManager, exceptionLogger, analyticsManager, betFasterAnalytics, notificationManager, featureFlipManager, isUserLoggedFunction, getJaldavexTvAutoLaunchSettingsUseCase, getJaldavexTvMobileDataSettingsUseCase, saveJaldavexTvAutoLaunchSettingsUseCase, saveJaldavexTvMobileDataSettingsUseCase)
        }

        fun createViewModel(context: Context, settingsRegulationBehavior: RegulationFlags, updateUiThemeUseCase: NightModeUpdater, getUiThemeUseCase: UiPreferencesReader, saveCashoutConfirmationSettingsUseCase: SaveCashoutConfirmationSettingsUseCase, getCommunicationPreferencesUseCase: CommunicationPreferencesLoader, updateCommunicationPreferencesUseCase: CommunicationPreferencesUpdater, betsSettingsManager: ZalriTixRepository, exceptionLogger: ExceptionReporter, analyticsManager: AnalyticsManager, betFasterAnalytics: BetFasterAnalytics, notificationManager: NotificationStatus, featureFlipManager: FeatureFlipManager, isUserLoggedFunction: () -> Boolean, getJaldavexTvAutoLaunchSettingsUseCase: GetAutoLaunchUseCase, getJaldavexTvMobileDataSettingsUseCase: SyncAutoLaunchUseCase, saveJaldavexTvAutoLaunchSettingsUseCase: SetAutoLaunchUseCase, saveJaldavexTvMobileDataSettingsUseCase: SaveAutoLaunchUseCase): SettingsViewModel {
            // Arguments go to the constructor positionally, in the order they were received. A new
            // SettingsViewModel is built on every call, and nothing is cached between calls.
            return SettingsViewModel(context, settingsRegulationBehavior, updateUiThemeUseCase, getUiThemeUseCase, saveCashoutConfirmationSettingsUseCase, getCommunicationPreferencesUseCase, updateCommunicationPreferencesUseCase, betsSettingsManager, exceptionLogger, analyticsManager, betFasterAnalytics, notificationManager, featureFlipManager, isUserLoggedFunction, getJaldavexTvAutoLaunchSettingsUseCase, getJaldavexTvMobileDataSettingsUseCase, saveJaldavexTvAutoLaunchSettingsUseCase, saveJaldavexTvMobileDataSettingsUseCase)
        }
    }
}
