/*
 * Turns EventDomain records into CompetitionEvent values for the scoreboard screens. mapEvents
 * runs mapEvent on each element, and mapEvent pairs the header built by buildScoreboard with the
 * event's raw scoreboard data, its market, contestants and visuals. The mapper keeps no state, so
 * calls do not depend on each other or on their order.
 */
package app.scoreboard.mapping2

import app.events.domain.EventDomain
import app.markets.CompetitionEvent
import app.markets.ScoreboardParticipants
import app.parse.findSportCode
import app.parse.LegTypes
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero

class EventScoreboardMapper() {

    /**
     * Contestant index 0 fills every opponent1 and home field, and index 1 fills every opponent2
     * and away field. getOrNull yields null when the list is null or too short, so with a single
     * contestant every opponent2 field is null and awayLogoUrl is an empty string. Nullable flags
     * and counts go through isTrue and orZero. matchType is converted by LegTypes.fromValue only
     * when a raw value is present and is null otherwise.
     */
    private fun buildScoreboard(eventDomain: EventDomain): EventScoreboard.Full {
        return EventScoreboard.Full(
            eventName = eventDomain.eventName,
            competitionName = eventDomain.competitionName,
            roundName = eventDomain.eventCompetition?.competitionInfo?.roundName,
            sportEnum = eventDomain.sport.id.findSportCode(),
            liveTV = eventDomain.hasLiveStreaming,
            opponent1 = eventDomain.contestants?.getOrNull(  0)?.name,
            opponent2 = eventDomain.contestants?.getOrNull(  1)?.name,
            opponent1ShortName = eventDomain.contestants?.getOrNull(0)?.shortName,
            opponent2ShortName = eventDomain.contestants?.getOrNull(1)?.shortName,
            marketCount = eventDomain.openMarketCount.orZero(),
            date = eventDomain.date,
            countryCode = eventDomain.countryCode,
            matchType = eventDomain.eventCompetition?.competitionInfo?.matchType?.let(LegTypes::fromValue),
            eventId = eventDomain.eventId,
            competitionId = eventDomain.competitionId.orZero(),
            displayCompetitionLogo = eventDomain.eventCompetition?.displayImage.isTrue(),
            logoRatio = eventDomain.logoRatio.orZero(),
            opponent1Id = eventDomain.contestants?.getOrNull(0)?.id,
            opponent1DisplayImage = eventDomain.contestants?.getOrNull(0)?.displayImage.isTrue(),
            opponent2Id = eventDomain.contestants?.getOrNull(1)?.id,
            opponent2DisplayImage = eventDomain.contestants?.getOrNull(1)?.displayImage.isTrue(),
            homeLogoUrl = eventDomain.contestants?.getOrNull(0)?.logoUrl ?: "",
            awayLogoUrl = eventDomain.contestants?.getOrNull(1)?.logoUrl ?: "",
            competitionLogoUrl = eventDomain.eventCompetition?.logoUrl ?: "",
        )
    }

    /**
     * layout becomes an empty list when the market or its row layout is absent, while market
     * itself stays nullable. The same orZero competition id feeds both the scoreboard header and
     * competitionUuid.
     */
    fun mapEvent(eventDomain: EventDomain): CompetitionEvent =
        CompetitionEvent(
            eventId = eventDomain.eventId,
            scoreboard = Scoreboard(
                event = buildScoreboard(eventDomain),
                data = eventDomain.scoreboard
            ),
            layout = eventDomain.marketsDomain.market?.rowSelectionsLayout?.selections ?: emptyList(),
            market = eventDomain.marketsDomain.market,
            contestants = eventDomain.contestants ?: emptyList(),
            isMatchOfTheDay = eventDomain.isMatchOfTheDay,
            competitionUuid = eventDomain.competitionId.orZero(),
            participants = ScoreboardParticipants(
                imageUrl = eventDomain.visual?.imageUrl,
                borderUrl = eventDomain.visual?.borderUrl,
            ),
            isLive = eventDomain.isLive,
        )

    /**
     * The result has the same size and order as the input, one CompetitionEvent per EventDomain.
     */
    fun mapEvents(eventDomain: List<EventDomain>): List<CompetitionEvent> =
        eventDomain.map { mapEvent(it) }

}
