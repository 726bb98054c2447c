package app.match.mapping

import app.bets.codes.CodeMapper
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import app.providers.ContestantMapper
import app.ufc.mapper.ImgArenaMapper
import match.header.BetradarWidgetInfo
import match.header.InHouseWidgetInfo
import match.header.MatchHeaderDomain
import matchperform.toMatchPerform
import app.parse.MatchStatus
import parse.findSportCode
import parse.legTypeFromValue
import app.scoreboard.mapper.ScoreboardMapper

/**
 * Builds the match header from an EventDto. Missing nested DTO fields fall back to null, empty
 * text, zero or false rather than failing.
 */
class EventMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val contestantMapper: ContestantMapper,
    private val imgArenaDomainMapper: ImgArenaMapper,
    private val betRadarWidgetEventTypeMapper: CodeMapper,
) {
    private fun mapStatus(dto: EventDto): MatchStatus =
        if (dto.isLive) MatchStatus.Live else MatchStatus.Prematch

    private fun buildEventScoreboard(dto: EventDto): EventScoreboard = with(dto) {
        // Index 0 is always the home contestant and index 1 the away one. A list with fewer
        // entries leaves that side's name, id and logo flag null or false.
        val homeTeam = contestants?.getOrNull(0)?.let { contestantMapper.map(it) }
        val awayTeam = contestants?.getOrNull(1)?.let { contestantMapper.map(it) }
        // Period, clock and status text are always empty here. map pairs this with the result of
        // mapScoreboardData on liveData.
        EventScoreboard.Full(
            homeTeamName = homeTeam?.name,
            awayTeamName = awayTeam?.name,
            homeTeamShortName = homeTeam?.shortName,
            awayTeamShortName = awayTeam?.shortName,
            name = name,
            matchType = competition?.competitionInfo?.let { legTypeFromValue(it.matchType) },
            roundName = competition?.competitionInfo?.roundName.orEmpty(),
            competitionId = competition?.id ?: 0L,
            competitionName = competition?.name.orEmpty(),
            sportType = findSportCode(competition?.sport?.id),
            sportName = competition?.sport?.name.orEmpty(),
            hasLiveStreaming = hasLiveStreaming,
            dateTimeUtc = date,
            matchId = id,
            displayCompetitionLogo = competition?.displayImage.isTrue(),
            logoRatio = competition?.logoRatio.orZero(),
            homeTeamId = homeTeam?.id,
            displayHomeTeamLogo = homeTeam?.displayImage.isTrue(),
            awayTeamId = awayTeam?.id,
            displayAwayTeamLogo = awayTeam?.displayImage.isTrue(),
            countryCode = competition?.country?.code,
            scoreboardText = competition?.competitionInfo?.firstLegScore?.let(scoreboardMapper::mapScoreString),
            periodName = "",
            clockTime = "",
            statusText = "",
        )
    }

    /**
     * A missing competition gives competitionId 0 and sportId "0". betRadarInfo, performInfos,
     * imgArenaInfo and inHouseWidgetInfo map to null when absent.
     */
    fun map(dto: EventDto): MatchHeaderDomain = with(dto) {
        // superSubDuration is the first non-null value across all markets of all groups, in list
        // order. It is null when groupMarkets is null or no market sets it.
        MatchHeaderDomain(
            scoreboard = Scoreboard(
                buildEventScoreboard(dto),
                scoreboardMapper.mapScoreboardData(liveData?.scoreboard)
            ),
            eventId = id,
            competitionId = competition?.id.orZero(),
            displayCompetitionLogo = competition?.displayImage.isTrue(),
            isLiveEvent = isLive,
            betRadarWidgetInfo = betRadarInfo?.let {
                // A null sport id becomes an empty string, not "null".
                BetradarWidgetInfo(
                    matchId = it.id.toString(),
                    sportId = it.betradarSportId?.toString().orEmpty(),
                    liveBetTrackerEligibility = it.matchTrackerEligibility,
                    matchTrackerEligibility = it.matchTrackerEligibility,
                    betRadarWidgetEventType = betRadarWidgetEventTypeMapper.fromCode(it.eventType),
                    basketballBoxScore = it.basketballBoxScoreEligibility.isTrue()
                )
            },
            hasLiveStreaming = hasLiveStreaming,
            sportId = competition?.sport?.id ?: "0",
            matchStatus = mapStatus(dto),
            performWidget = performInfos?.let { toMatchPerform(it) },
            imgArenaInfo = imgArenaInfo?.let { imgArenaDomainMapper.map(it)},
            inHouseWidgetInfo = inHouseWidgetInfo?.let {
                InHouseWidgetInfo(
                    lineUpWidgetAvailable = it.lineUpWidgetAvailable
                )
            },
            superSubDuration = groupMarkets?.flatMap { it.markets.orEmpty() }?.firstOrNull { it.superSubDuration != null }?.superSubDuration,
        )
    }
}
