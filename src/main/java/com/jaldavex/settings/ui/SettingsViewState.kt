/*
 * Immutable snapshot of the settings screen, holding loading and data visibility, notification,
 * bet, theme and TV toggles plus an optional modal; every field has a default, so new states are
 * built with copy.
 */
package com.jaldavex.settings.ui

import com.jaldavex.tactics.modals.ModalViewStates

data class SettingsViewState(
    val isLoading: Boolean = false,
    val showData: Boolean = false,
    val newsletterChecked: Boolean = false,
    val smsChecked: Boolean = false,
    val pushNotificationsChecked: Boolean = false,
    val betWonPushNotificationsChecked: Boolean = false,
    val betWonPushNotificationsEnabled: Boolean = false,
    val autoAcceptChecked: Boolean = false,
    val cashoutRemoveConfirmationChecked: Boolean = false,
    val showThemeSettings: Boolean = false,
    val isLightThemeChecked: Boolean = false,
    val isDarkThemeChecked: Boolean = false,
    val isAutoThemeChecked: Boolean = false,
    val showAutoLaunchSettingsTv: Boolean = true,
    val showAutoLaunchOnPopularSettingsTv: Boolean = true,
    val jaldavexTvAutoLaunchChecked: Boolean = true,
    val jaldavexTvMobileDataChecked: Boolean = false,
    val isBetWonPushNotificationsVisible: Boolean = false,
    val modalViewState: ModalViewStates.ModalViewState? = null
)
