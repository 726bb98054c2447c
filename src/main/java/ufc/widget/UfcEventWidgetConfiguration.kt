/*
 * Describes a UFC event widget as a string map holding a fixed widget name, the event id, the
 * default locale's language and the current theme name. toMap() returns the same map, and setDark
 * changes the ThemeSettings that the theme reads.
 */
package ufc.widget

import app.theme.ThemeController
import app.theme.ThemeSettings
import app.theme.UfcCenterEventWidgetKind
import app.theme.WidgetConfiguration
import java.util.Locale

data class UfcEventWidgetConfiguration(
    private val eventId: String,
) : WidgetConfiguration, ThemeController {

    val widgetKind: UfcCenterEventWidgetKind = UfcCenterEventWidgetKind

    /**
     * The store is declared outside the constructor, so data class equals, hashCode and copy
     * ignore it, and a copy gets a fresh store.
     */
    private val themeStore = ThemeSettings()
    val theme: String
        get() = themeStore.themeName()

    override fun toMap(): Map<String, Any> = params()

    /**
     * The language and theme are read on each call, so the map follows the current locale and the
     * latest setDark.
     */
    fun params(): Map<String, String> =
        mapOf(
            "widgetName" to "ufc-event",
            "eventId" to eventId,
            "language" to Locale.getDefault().language,
            "theme" to theme
        )

    override fun setDark(isDark: Boolean) {
        themeStore.setDark(isDark)
    }

    override fun toString(): String = "UfcCenterEventWidgetConfiguration(eventId=$eventId)"
}
