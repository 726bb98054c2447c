/*
 * Supplies the parameters for an nba-box-score widget, identified by event id alone, with a theme
 * name read from ThemeSettings. setDark updates that shared ThemeSettings, and each read of
 * parameters picks up its current state.
 */
package app.ranking

import app.lazy.PairFactory
import app.theme.NbaPlayersStatsDimensions
import app.theme.ThemeController
import app.theme.ThemeSettings
import app.theme.WidgetConfiguration
import java.util.Locale

data class NbaPlayersStatsWidgetConfiguration(
    val matchId: String,
    val eventType: RankingMode,
) : WidgetConfiguration, ThemeController {
    /**
     * Not a constructor property, so equals, hashCode and copy leave it out and a copy starts with
     * a new ThemeSettings.
     */
    private val themeSettings = ThemeSettings()

    /**
     * Unlike the other widgets, no sportId is sent. Theme follows the latest setDark call.
     */
    override val parameters
        get() = mapOf(
            PairFactory.of("widgetName", "nba-box-score"),
            PairFactory.of(eventType.getEventIdKey(), matchId),
            PairFactory.of("language", Locale.getDefault().language),
            PairFactory.of("theme", theme),
        )

    override fun setDark(isDark: Boolean) {
        themeSettings.setDark(isDark)
    }

    val theme: String
        get() = themeSettings.themeName()

    override val dimensions = NbaPlayersStatsDimensions
}
