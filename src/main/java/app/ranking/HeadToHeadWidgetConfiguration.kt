/*
 * Supplies the parameters for a head-to-head widget, including a theme name. setDark stores the
 * dark flag in the private ThemeSettings and parameters reads it back through theme, so setDark
 * has to run before parameters is read for the theme to apply.
 */
package app.ranking

import app.lazy.PairFactory
import app.theme.HeadToHeadDimensions
import app.theme.ThemeController
import app.theme.ThemeSettings
import app.theme.WidgetConfiguration
import java.util.Locale

data class HeadToHeadWidgetConfiguration(
    val matchId: String,
    val eventType: RankingMode,
    val betradarSportId: String,
) : WidgetConfiguration, ThemeController {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with its own
     * new ThemeSettings.
     */
    private val themeSettings = ThemeSettings()

    /**
     * Rebuilt on every read, so theme reflects the latest setDark call.
     */
    override val parameters
        get() = mapOf(
            PairFactory.of("widgetName", "head-to-head"),
            PairFactory.of(eventType.getEventIdKey(), matchId),
            PairFactory.of("sportId", betradarSportId),
            PairFactory.of("language", Locale.getDefault().language),
            PairFactory.of("theme", theme),
        )

    override fun setDark(isDark: Boolean) {
        themeSettings.setDark(isDark)
    }

    val theme: String
        get() = themeSettings.themeName()

    override val dimensions = HeadToHeadDimensions
}
