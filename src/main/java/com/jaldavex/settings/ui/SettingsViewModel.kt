/*
 * Drives a settings screen: it seeds the initial state from regulation flags, loads current values
 * on each start by combining five streams into one view-state update, and handles user input
 * through onAction. Most switch handlers first show the new checked value, then save it; on an Rx
 * error they log it, put the old value back and show a shared error modal. Theme choices are saved
 * first and then sent as effects. Closing the screen, or starting it while logged out, sends
 * ResetAppTheme. Rx subscriptions are registered with addDisposable, and coroutine work runs in
 * viewModelScope.
 */
package com.jaldavex.settings.ui

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import tracking.BetFasterAnalytics
import zalritix.BetAcceptanceState
import com.jaldavex.feature.cashout.usecase.SaveCashoutConfirmationSettingsUseCase
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.settings.autolaunch.usecase.GetAutoLaunchUseCase
import com.jaldavex.settings.autolaunch.usecase.SaveAutoLaunchUseCase
import com.jaldavex.settings.autolaunch.usecase.SetAutoLaunchUseCase
import com.jaldavex.settings.autolaunch.usecase.SyncAutoLaunchUseCase
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.user.settings.BetsSettingsManager
import viewmodel.BaseViewModelFactory
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import kotlinx.coroutines.launch
import app.providers2.NotificationStatus
import app.preferences.providers.CommunicationPreferencesLoader
import app.preferences.providers.CommunicationPreferencesUpdater
import app.preferences.providers.NightModeUpdater
import app.preferences.providers.UiPreferencesReader
import regulation5.RegulationFlags
import resources.SettingsIcons
import resources.SettingsStrings
import theme.UiThemeMode

/**
 * The regulation flags are read only once, here, to decide whether the two TV auto-launch rows are
 * shown. The state starts with isLoading true and showData false, and stays that way until the
 * combined stream in onStarted emits.
 */
class SettingsViewModel(
    appContext: Context,
    settingsRegulationBehavior: RegulationFlags,
    private val updateUiThemeUseCase: NightModeUpdater,
    private val getUiThemeUseCase: UiPreferencesReader,
    private val saveCashoutConfirmationSettingsUseCase: SaveCashoutConfirmationSettingsUseCase,
    private val getCommunicationPreferencesUseCase: CommunicationPreferencesLoader,
    private val updateCommunicationPreferencesUseCase: CommunicationPreferencesUpdater,
    private val betsSettingsManager: BetsSettingsManager,
    private val exceptionLogger: ExceptionReporter,
    private val analyticsManager: AnalyticsManager,
    private val betFasterAnalytics: BetFasterAnalytics,
    private val notificationManager: NotificationStatus,
    private val featureFlipManager: FeatureFlipManager,
    private val isUserLoggedFunction: () -> Boolean,
    private val getJaldavexTvAutoLaunchSettingsUseCase: GetAutoLaunchUseCase,
    private val getJaldavexTvMobileDataSettingsUseCase: SyncAutoLaunchUseCase,
    private val saveJaldavexTvAutoLaunchSettingsUseCase: SetAutoLaunchUseCase,
    private val saveJaldavexTvMobileDataSettingsUseCase: SaveAutoLaunchUseCase
) : ActivityBaseViewModel<SettingsViewState, SettingsAction>(
    appContext,
    SettingsViewState(
        isLoading = true,
        showData = false,
        showAutoLaunchSettingsTv = settingsRegulationBehavior.isRegulated,
        showAutoLaunchOnPopularSettingsTv = settingsRegulationBehavior.isStrictlyRegulated
    )
) {

    // Built lazily, so the strings are resolved only when the first error happens. The same
    // instance is reused by every failure path, and DismissDialog removes it from the state.
    private val modalViewState by lazy {
        ModalViewStates.ModalViewState(
            title = getString(SettingsStrings.errorTitle),
            message = AnnotatedString(text = getString(SettingsStrings.errorMessage)),
            upButton = ButtonUiModel.ModalButtonData(text = getString(SettingsStrings.errorButton))
        )
    }

    // Written as an extension on OnSwitch so the action's isChecked is in scope. The switch is set
    // at once with isLoading true, then the re-offer state is saved. For example, turning it on
    // sends ACCEPTED; if that call fails, autoAcceptChecked goes back to false.
    private fun Action.OnSwitch.setAutoAccept() {
        updateViewState { state -> state.copy(isLoading = true, autoAcceptChecked = isChecked) }

        betsSettingsManager.updateAutoAcceptReOffer(
            if (isChecked) BetAcceptanceState.ACCEPTED else BetAcceptanceState.REFUSED
        )
            .subscribe({
                // Consent is tracked only after a successful save, so a failed toggle is never
                // reported as accepted or refused.
                trackSettingsConsent(isChecked)
                updateViewState { state -> state.copy(isLoading = false) }
            }, {
                // Reverts to !isChecked, which is the value the switch had before the user tapped
                // it.
                exceptionLogger.log(it)
                updateViewState { state ->
                    state.copy(isLoading = false, autoAcceptChecked = !isChecked, modalViewState = modalViewState)
                }
            }).addDisposable()
    }

    // Only the bet-won opt-in argument is passed. Success just clears the loading flag, and
    // failure reverts the switch and shows the modal.
    private fun Action.OnSwitch.setBetWonNotification() {
        updateViewState { state -> state.copy(isLoading = true, betWonPushNotificationsChecked = isChecked) }

        updateCommunicationPreferencesUseCase.updateCommunicationPreferences(betWonPushOptinEnabled = isChecked)
            .subscribe({
                updateViewState { state -> state.copy(isLoading = false) }
            }, {
                exceptionLogger.log(it)
                updateViewState { state ->
                    state.copy(isLoading = false, betWonPushNotificationsChecked = !isChecked, modalViewState = modalViewState)
                }
            })
            .addDisposable()
    }

    // Unlike the Rx handlers, this sets no loading flag and has no revert path; the new value is
    // shown and the save call is made directly.
    private fun Action.OnSwitch.setJaldavexTvAutoLaunch() {
        updateViewState { state -> state.copy(jaldavexTvAutoLaunchChecked = isChecked) }
        saveJaldavexTvAutoLaunchSettingsUseCase.setAutoLaunchEnabled(isChecked)
    }

    private fun Action.OnSwitch.setJaldavexTvMobileData() {
        updateViewState { state -> state.copy(jaldavexTvMobileDataChecked = isChecked) }
        // Launched in viewModelScope, so the save runs as a coroutine tied to this view model's
        // lifetime. As with the auto-launch switch, a failure does not revert the switch.
        viewModelScope.launch {
            saveJaldavexTvMobileDataSettingsUseCase.saveAutoLaunchEnabled(isChecked)
        }
    }

    private fun Action.OnSwitch.setCashout() {
        updateViewState { state -> state.copy(isLoading = true, cashoutRemoveConfirmationChecked = isChecked) }
        // A checked switch removes the confirmation, so the stored setting is the opposite
        saveCashoutConfirmationSettingsUseCase.execute(!isChecked)
            .subscribe({
                updateViewState { state -> state.copy(isLoading = false) }
            }, {
                // On failure the switch returns to its previous position, !isChecked, even though
                // the stored value was the inverse of that.
                exceptionLogger.log(it)
                updateViewState { state ->
                    state.copy(isLoading = false, cashoutRemoveConfirmationChecked = !isChecked, modalViewState = modalViewState)
                }
            })
            .addDisposable()
    }

    // Uses the same optimistic pattern as the SMS and bet-won switches, but only the email opt-in
    // argument is passed.
    private fun Action.OnSwitch.setNewsletter() {
        updateViewState { state -> state.copy(isLoading = true, newsletterChecked = isChecked) }

        updateCommunicationPreferencesUseCase.updateCommunicationPreferences(emailOptinEnabled = isChecked)
            .subscribe({
                updateViewState { state -> state.copy(isLoading = false) }
            }, {
                exceptionLogger.log(it)
                updateViewState { state ->
                    state.copy(isLoading = false, newsletterChecked = !isChecked, modalViewState = modalViewState)
                }
            })
            .addDisposable()
    }

    private fun Action.OnSwitch.showNotificationSettings() {
        sendEffect(SettingsAction.ToggleAppTheme)
    }

    // Only the SMS opt-in argument is sent; on failure smsChecked goes back to its previous value.
    private fun Action.OnSwitch.setSms() {
        updateViewState { state -> state.copy(isLoading = true, smsChecked = isChecked) }

        updateCommunicationPreferencesUseCase.updateCommunicationPreferences(smsOptinEnabled = isChecked)
            .subscribe({
                updateViewState { state -> state.copy(isLoading = false) }
            }, {
                exceptionLogger.log(it)
                updateViewState { state ->
                    state.copy(isLoading = false, smsChecked = !isChecked, modalViewState = modalViewState)
                }
            })
            .addDisposable()
    }

    interface Coordinator : BaseViewModelFactory<SettingsViewModel>

    sealed interface Action {
        data object Close : Action
        data object DismissDialog : Action
        /**
         * isChecked is the new position reported by the UI, not the stored value.
         */
        data class OnSwitch(val type: SwitchType, val isChecked: Boolean) : Action
        data class OnTheme(val type: ThemeType, val isChecked: Boolean) : Action
    }

    // Each entry pairs a title resource with a fixed automation tag string.
    enum class SwitchType(
        @StringRes val titleRes: Int,
        val automationTag: String
    ) {
        Notification(SettingsStrings.notifications, "NotificationItemSwitch"),
        BetWonNotification(SettingsStrings.betWonNotifications, "BetWonNotificationItemSwitch"),
        Newsletter(SettingsStrings.newsletter, "NewsletterItemSwitch"),
        Sms(SettingsStrings.sms, "SmsItemSwitch"),
        AutoAccept(SettingsStrings.autoAccept, "AutoAcceptItemSwitch"),
        Cashout(SettingsStrings.cashout, "CashoutItemSwitch"),
        JaldavexTvAutoLaunch(SettingsStrings.jaldavexTvAutoLaunch, "JaldavexTvAutoLaunchItemSwitch"),
        JaldavexTvMobileData(SettingsStrings.jaldavexTvMobileData, "JaldavexTvAutoLaunchOnPopularItemSwitch")
    }

    // Each entry adds a drawable icon to the title and tag; onAction maps each one to a
    // UiThemeMode.
    enum class ThemeType(
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int,
        val automationTag: String
    ) {
        Light(SettingsStrings.themeLight, SettingsIcons.themeLight, "ThemeLightItemSwitch"),
        Dark(SettingsStrings.themeDark, SettingsIcons.themeDark, "ThemeDarkItemSwitch"),
        Auto(SettingsStrings.themeAuto, SettingsIcons.themeAuto, "ThemeAutoItemSwitch")
    }

    // Single entry point for UI events. Each switch type is sent to its own extension handler, so
    // adding a SwitchType or ThemeType entry needs a matching branch here.
    fun onAction(action: Action) {
        when (action) {
            is Action.Close -> sendEffect(SettingsAction.ResetAppTheme)
            is Action.OnSwitch -> when (action.type) {
                SwitchType.Notification -> action.showNotificationSettings()
                SwitchType.BetWonNotification -> action.setBetWonNotification()
                SwitchType.Newsletter -> action.setNewsletter()
                SwitchType.Sms -> action.setSms()
                SwitchType.AutoAccept -> action.setAutoAccept()
                SwitchType.Cashout -> action.setCashout()
                SwitchType.JaldavexTvAutoLaunch -> action.setJaldavexTvAutoLaunch()
                SwitchType.JaldavexTvMobileData -> action.setJaldavexTvMobileData()
            }

            is Action.OnTheme -> when (action.type) {
                ThemeType.Light -> applyUiTheme(UiThemeMode.LIGHT)
                ThemeType.Dark -> applyUiTheme(UiThemeMode.DARK)
                // Auto maps to FOLLOW_SYSTEM, so the app theme follows the device setting.
                ThemeType.Auto -> applyUiTheme(UiThemeMode.FOLLOW_SYSTEM)
            }

            is Action.DismissDialog -> updateViewState { it.copy(modalViewState = null) }
        }
    }

    // When the user is not logged in, it sends the reset effect and returns before any tracking or
    // subscription, so the state stays loading and hidden.
    override fun onStarted() {
        super.onStarted()

        if (!isUserLoggedFunction()) {
            sendEffect(SettingsAction.ResetAppTheme)
            return
        }

        object : AnalyticsTracker(analyticsManager) {}.trackOpenScreen("MyAccount/MySettings")

        // Read once per start rather than observed, so a change in system notification settings
        // shows only on the next start.
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()

        // Each source is turned into an Observable so that all five can be combined.
        val preferencesStream = getCommunicationPreferencesUseCase.observeCommunicationPreferences().toObservable()
        val settingsStream = betsSettingsManager.refreshSettings(true).toObservable()
        val uiThemeStream = getUiThemeUseCase.observeUiPreferences()
        val betWonNotificationsEnabled = featureFlipManager.comPreferencesBetWonFrontEnabled.observe()
        val isAutoLaunchAllowedOnPopularData = getJaldavexTvMobileDataSettingsUseCase.syncAutoLaunch().toObservable()

        // combineLatest waits until each of the five streams has emitted at least once, and until
        // then the screen keeps loading. After that, any new emission rebuilds every field from
        // the latest values. For example, with notifications off, betWonPushNotificationsChecked
        // is false whatever the opt-in is; with them on and a null opt-in, it is still false.
        Observable
            .combineLatest(
                preferencesStream, settingsStream, uiThemeStream, betWonNotificationsEnabled, isAutoLaunchAllowedOnPopularData
            ) { preferences, zalriTix, uiTheme, isBetWonFeatureEnabled: Boolean, saveMobileData: Boolean ->
                updateViewState {
                    // A null opt-in from the preferences counts as unchecked.
                    it.copy(
                        isLoading = false,
                        showData = true,

                        newsletterChecked = preferences.isEmailOptinEnabled ?: false,
                        smsChecked = preferences.isSmsOptinEnabled ?: false,

                        pushNotificationsChecked = areNotificationsEnabled,
                        betWonPushNotificationsChecked = areNotificationsEnabled && (preferences.isBetWonPushOptinEnabled ?: false),
                        betWonPushNotificationsEnabled = areNotificationsEnabled,

                        autoAcceptChecked = zalriTix.autoAcceptReOffer == BetAcceptanceState.ACCEPTED,
                        cashoutRemoveConfirmationChecked = !zalriTix.cashoutConfirmation,
                        isLightThemeChecked = uiTheme == UiThemeMode.LIGHT,
                        isDarkThemeChecked = uiTheme == UiThemeMode.DARK,
                        isAutoThemeChecked = uiTheme == UiThemeMode.FOLLOW_SYSTEM,
                        jaldavexTvAutoLaunchChecked = getJaldavexTvAutoLaunchSettingsUseCase.isAutoLaunchEnabled(),
                        jaldavexTvMobileDataChecked = saveMobileData,
                        isBetWonPushNotificationsVisible = isBetWonFeatureEnabled
                    )
                }
            }
            .subscribe({}, {
                // An error from any source ends the combined subscription. The data is hidden, the
                // opt-in and auto-accept switches are cleared, and the error modal is shown.
                exceptionLogger.log(it)
                updateViewState { state ->
                    state.copy(
                        isLoading = false,
                        showData = false,
                        newsletterChecked = false,
                        smsChecked = false,
                        autoAcceptChecked = false,
                        cashoutRemoveConfirmationChecked = state.cashoutRemoveConfirmationChecked,
                        modalViewState = modalViewState
                    )
                }
            })
            .addDisposable()
    }

    // Both branches report SETTINGS as the origin, so this screen can be told apart from other
    // places where consent is given.
    private fun trackSettingsConsent(consent: Boolean) {
        if (consent) {
            betFasterAnalytics.trackBetFasterAccepted(BetFasterAnalytics.Origin.SETTINGS)
        } else {
            betFasterAnalytics.trackBetFasterRefused(BetFasterAnalytics.Origin.SETTINGS)
        }
    }

    // The UpdateAppTheme effect is sent only after the night mode has been saved, and it carries
    // the mode's own nightMode value.
    private fun applyUiTheme(nightMode: UiThemeMode) {
        updateUiThemeUseCase.setNightModeAsync(nightMode)
            .subscribe { _ ->
                sendEffect(SettingsAction.UpdateAppTheme(nightMode.nightMode))
            }
            .addDisposable()
    }
}
