/*
 * Describes the event line-up widget as an attribute map for a widget host. The theme can be
 * switched at runtime through setDark.
 */
package app.lineups

import app.theme.ThemeController
import app.theme.ThemeSettings
import app.theme.WidgetConfiguration
import app.theme.WidgetState
import java.util.Locale

data class LineupsWidgetConfiguration(
    private val eventId: Long,
    private val isLive: Boolean,
    private val homeTeamName: String,
    private val awayTeamName: String,
    private val isTransfo: Boolean,
    private val regulation: String
) : WidgetConfiguration,
    ThemeController {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy. A copy gets a fresh
     * ThemeSettings and does not keep an earlier setDark.
     */
    private val themeSettings = ThemeSettings()

    /**
     * Fixed at WidgetState.initial; nothing here changes it.
     */
    val state: WidgetState = WidgetState.initial

    override fun setDark(isDark: Boolean) {
        themeSettings.setDark(isDark)
    }

    /**
     * Gives the same map as toAttributes, rebuilt on each call.
     */
    override fun toMap(): Map<String, Any> = toAttributes()

    /**
     * language is read from the default Locale on every call, so it follows locale changes. theme
     * comes from the held ThemeSettings.
     */
    fun toAttributes() = mapOf(
        "widgetName" to "event-line-up",
        "eventId" to eventId,
        "isLive" to isLive,
        "language" to Locale.getDefault().language,
        "theme" to themeSettings.themeName(),
        "homeTeamName" to homeTeamName,
        "awayTeamName" to awayTeamName,
        "isTransfo" to isTransfo,
        "regulation" to regulation
    )
}
