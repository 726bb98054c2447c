package app.theme

/**
 * A widget configuration that sends a light or dark theme to its page.
 */
interface ThemeController {
    fun setDark(isDark: Boolean)
}
