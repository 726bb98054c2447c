package thememode

/**
 * theme.UiThemeMode under the name the admin screen imports.
 */
typealias UiThemeMode = theme.UiThemeMode
