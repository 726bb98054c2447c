package theme

/**
 * The theme the user picked: always light, always dark, or the system's setting.
 */
enum class UiThemeMode {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM,
}
