/*
 * Turns one bet selection DTO into a BetEvent that carries a light scoreboard. It combines the
 * DTO's own fields with contestant details from ContestantMapper and scoreboard data from
 * ScoreboardMapper. The first and second contestants are looked up by position before the event is
 * built.
 */
package app.bet.mapper

import app.bet.BetEvent
import app.parse.fromSymbol
import app.parse.findSportCode
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import com.jaldavex.core.bet.data.api.dto.DorroTiaDto
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero

class ScoreboardSelectionMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val contestantMapper: ContestantMapper,
) {
    fun toSelection(selection: DorroTiaDto): BetEvent {
        // A contestant is mapped only when the list exists and has an entry at that index.
        // Otherwise it stays null, and the fields below fall back to the DTO's contestant names.
        val contestant1 = selection.contestants?.getOrNull(0)?.let { contestantMapper.toContestant(it) }
        val contestant2 = selection.contestants?.getOrNull(1)?.let { contestantMapper.toContestant(it) }
        // isLive is true only for the exact status "live". Contestants keeps only the non-null
        // names, so it has zero to two entries. Short names fall back to the DTO names when there
        // is no mapped contestant, and the display-image flags then become false. sportEnum uses
        // sportCode and falls back to sportId when that is null. Logo URLs are left empty, and a
        // missing match date or competition id becomes 0.
        return BetEvent(
            id = selection.matchId.toString(),
            isLive = selection.matchStatus == "live",
            sportName = selection.sportLabel,
            sport = selection.sportId.toInt(),
            name = selection.matchLabel,
            contestants = listOfNotNull(selection.contestant1, selection.contestant2),
            scoreboard =
                Scoreboard(
                    event =
                        EventScoreboard.LightAlt(
                            eventId = selection.matchId,
                            eventName = selection.matchLabel,
                            competitionName = selection.competitionLabel,
                            sportEnum = (selection.sportCode ?: selection.sportId).findSportCode(),
                            liveTV = selection.hasLiveStreaming.isTrue(),
                            opponent1 = selection.contestant1,
                            opponent2 = selection.contestant2,
                            opponent1ShortName = contestant1?.shortName ?: selection.contestant1,
                            opponent2ShortName = contestant2?.shortName ?: selection.contestant2,
                            date = selection.matchDate,
                            opponent1Id = contestant1?.id,
                            opponent2Id = contestant2?.id,
                            opponent1DisplayImage = contestant1?.displayImage.isTrue(),
                            opponent2DisplayImage = contestant2?.displayImage.isTrue(),
                            matchStatus = selection.matchStatus.fromSymbol(),
                            homeLogoUrl = "",
                            awayLogoUrl = "",
                        ),
                    data = scoreboardMapper.mapScoreboard(selection.scoreboard),
                ),
            date = selection.matchDate?.time.orZero(),
            competitionId = selection.competitionId.orZero(),
        )
    }
}
