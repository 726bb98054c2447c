package perform

import app.theme.WidgetConfiguration
import java.util.Locale

/**
 * The players widget of a match from the Perform provider's ids (fixture, competition,
 * tournament).
 */
data class PlayersWidgetConfiguration(
    val fixtureId: String,
    val competitionId: String,
    val tournamentId: String,
) : WidgetConfiguration {
    override val parameters: Map<String, Any>
        get() = mapOf(
            "widgetName" to "players",
            "fixtureId" to fixtureId,
            "competitionId" to competitionId,
            "tournamentId" to tournamentId,
            "language" to Locale.getDefault().language,
        )
}
