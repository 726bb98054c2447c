/*
 * Copies a BetEvent's fields into an app.betting Event, converting only the sport.
 */
package app.mapping

import app.bet.BetEvent
import app.betting.Event
import app.parse.toSportType

class EventMapper {
    fun map(event: BetEvent): Event {
        val id = event.id
        val isLive = event.isLive
        // The sport is turned into its string form and parsed by toSportType, and the result is
        // stored as sportId.
        val sport = toSportType(event.sport.toString())
        val competitionId = event.competitionId
        val eventName = event.name
        val contestants = event.contestants
        val date = event.date
        return Event(
            id = id,
            isLive = isLive,
            sportId = sport,
            competitionId = competitionId,
            name = eventName,
            contestants = contestants,
            date = date
        )
    }
}
