/*
 * Lists every outcome the splash view model can send the activity. The data classes carry the
 * update URL, plus the update type for in-app updates, and the objects are plain signals.
 */
package com.jaldavex.feature.splash.ui

import update.UpdateType

sealed interface SplashState {
    data class DisplayInAppUpdate(val updateType: UpdateType, val updateUrl: String) : SplashState
    object ContinueToApp : SplashState
    data class DisplayOutAppMandatoryUpdate(val updateUrl: String) : SplashState
    data class DisplayOutAppOptionalUpdate(val updateUrl: String) : SplashState
    object AppIncompatible : SplashState
    object LocalizationRestricted : SplashState
    object NoNetwork : SplashState
    object ServerUnavailable : SplashState
    object Deeplink : SplashState
    object OsTooOld : SplashState
}
