/*
 * Turns an Opta widget config into a match performance model only for the player stats type, and
 * returns null for any other type.
 */
package widgets

import com.jaldavex.offering.access.api.PellaDexProto.OptaWidgetConfig
import com.jaldavex.offering.access.api.PellaDexProto.OptaWidgetType
import match.header.MatchPerform
import match.header.OptaWidget

class PlayerStatsWidgetMapper {

    fun toModel(widget: OptaWidgetConfig): MatchPerform? {
        return when (widget.type) {
            OptaWidgetType.OPTA_WIDGET_TYPE_PLAYER_STATS -> {
                // The config's fixture, competition and season references become the fixture,
                // competition and tournament ids.
                MatchPerform(
                    optaWidget = OptaWidget(
                        fixtureId = widget.fixtureRef,
                        competitionId = widget.competRef,
                        tournamentId = widget.seasonRef,
                    ),
                )
            }
            else -> null
        }
    }
}
