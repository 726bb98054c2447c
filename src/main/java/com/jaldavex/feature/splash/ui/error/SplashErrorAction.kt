package com.jaldavex.feature.splash.ui.error

/**
 * What the user does on the splash error screen.
 */
sealed interface SplashErrorAction {
    data object OnRetryClicked : SplashErrorAction
}
