package systembar

/**
 * Appearance of a system bar's icons: AUTO follows the dark mode of the activity.
 */
enum class SystemBarStyle {
    AUTO,
    DARK,
    LIGHT,
}
