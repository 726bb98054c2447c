package featuretoggle

import theme.UiThemeMode

/**
 * Toggles the application reads at start: the UI theme to apply and the raw night-mode value that
 * is logged with it.
 */
interface FeatureToggles {
    val uiThemeMode: UiThemeMode

    val nightModeValue: String
}
