package com.jaldavex.feature.winnings.ui.banner

/**
 * What the winnings banner sends to its view model: a tap on the banner or on its close button.
 */
sealed interface WinningsBannerAction {
    data object NotificationClick : WinningsBannerAction

    data object CloseClick : WinningsBannerAction
}
