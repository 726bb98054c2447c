package app.theme

/**
 * Holds the light or dark choice set through ThemeController, starting LIGHT, and reports it
 * lowercased, for example "dark".
 */
class ThemeSettings : ThemeController {

    private var theme = ThemeMode.LIGHT

    fun themeName() = theme.name.lowercase()

    override fun setDark(isDark: Boolean) {
        theme = if (isDark) ThemeMode.DARK else ThemeMode.LIGHT
    }
}
