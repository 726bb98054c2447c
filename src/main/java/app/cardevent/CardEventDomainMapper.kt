/*
 * Turns event domain objects into competition card events: each event's card data comes from the
 * scoreboard mapper, and its competition name, sport name and sport code are copied from the same
 * event.
 */
package app.cardevent

import app.competition.info.CompetitionCardEvent
import app.competition.info.CompetitionSportInfo
import app.events.domain.EventDomain
import app.parse.findSportCode
import app.scoreboard.mapping2.EventScoreboardMapper

class CardEventDomainMapper (
    private val cardEventDomainConverter: EventScoreboardMapper,
) {

    private fun convertEvent(event: EventDomain): CompetitionCardEvent {
        val competitionEvent = cardEventDomainConverter.mapEvent(event)
        return CompetitionCardEvent(
            cardEvent = competitionEvent,
            competitionSportInfo = CompetitionSportInfo(
                competitionName = event.competitionName,
                sportName = event.sport.name,
                sportEnum = event.sport.id.findSportCode()
            )
        )
    }

    fun convertEvents(eventDomain: List<EventDomain>): List<CompetitionCardEvent> {
        // Maps one to one and keeps order; an empty list gives an empty list.
        return eventDomain.map { event -> convertEvent(event) }
    }
}
