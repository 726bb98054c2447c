/*
 * Maps a shared-bet DTO to an Event. The sport comes from sportCode, or from sportId when
 * sportCode is null, and the date is the matchDate's time value.
 */
package app.status2

import app.betting.Event
import app.parse.toSportType
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto

class SharedBetEventMapper {

    fun toEvent(sharedBetDto: SharedBetDto): Event = Event(
        id = sharedBetDto.matchId.toString(),
        isLive = sharedBetDto.isLive,
        sportId = toSportType(sharedBetDto.sportCode ?: sharedBetDto.sportId),
        competitionId = sharedBetDto.competitionId,
        name = sharedBetDto.matchName,
        contestants = sharedBetDto.contestants.map { it.name },
        date = sharedBetDto.matchDate.time
    )
}
