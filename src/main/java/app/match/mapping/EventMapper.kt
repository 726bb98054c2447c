/*
 * Converts an event DTO into the header model for one match, combining a two-part scoreboard,
 * Betradar, IMG Arena, Perform and in-house widget details, streaming flags and the match status.
 * The public entry is map, which calls buildEventScoreboard and mapStatus and hands the nested
 * parts to the four injected mappers. The class keeps no state of its own apart from those
 * mappers.
 */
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
import app.match.mapper.toMatchPerform
import app.parse.MatchStatus
import app.parse.LegTypes
import app.parse.findSportCode
import app.scoreboard.mapper.ScoreboardMapper

class EventMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val contestantMapper: ContestantMapper,
    private val imgArenaDomainMapper: ImgArenaMapper,
    private val betRadarWidgetEventTypeMapper: CodeMapper,
) {
    /**
     * Only two outcomes exist: isLive true gives Live, and anything else gives Prematch.
     */
    private fun mapStatus(dto: EventDto): MatchStatus =
        if (dto.isLive) MatchStatus.Live else MatchStatus.Prematch

    private fun buildEventScoreboard(dto: EventDto): EventScoreboard = with(dto) {
        // The first contestant is read as the home side and the second as the away side. A missing
        // list or a short list leaves that side null, so its name and id are null and its
        // display-image flag is false.
        val homeTeam = contestants?.getOrNull(0)?.let { contestantMapper.toContestant(it) }
        val awayTeam = contestants?.getOrNull(1)?.let { contestantMapper.toContestant(it) }
        // Missing competition data falls back to defaults: id 0L, empty names, logo ratio zero and
        // display flags false. matchType is null when competitionInfo is absent. All three logo
        // URLs are always set to empty strings here.
        EventScoreboard.Full(
            opponent1 = homeTeam?.name,
            opponent2 = awayTeam?.name,
            opponent1ShortName = homeTeam?.shortName,
            opponent2ShortName = awayTeam?.shortName,
            eventName = name,
            matchType = competition?.competitionInfo?.let { LegTypes.fromValue(it.matchType) },
            roundName = competition?.competitionInfo?.roundName.orEmpty(),
            competitionId = competition?.id ?: 0L,
            competitionName = competition?.name.orEmpty(),
            sportEnum = competition?.sport?.id.findSportCode(),
            sportName = competition?.sport?.name.orEmpty(),
            liveTV = hasLiveStreaming,
            date = date,
            eventId = id,
            displayCompetitionLogo = competition?.displayImage.isTrue(),
            logoRatio = competition?.logoRatio.orZero(),
            opponent1Id = homeTeam?.id,
            opponent1DisplayImage = homeTeam?.displayImage.isTrue(),
            opponent2Id = awayTeam?.id,
            opponent2DisplayImage = awayTeam?.displayImage.isTrue(),
            countryCode = competition?.country?.code,
            firstLegScore = competition?.competitionInfo?.firstLegScore?.let(scoreboardMapper::mapScoreString),
            homeLogoUrl = "",
            awayLogoUrl = "",
            competitionLogoUrl = "",
        )
    }

    /**
     * The scoreboard pairs the static event data with the live scoreboard, and
     * liveData?.scoreboard may reach mapScoreboard as null. sportId falls back to the string "0".
     * superSubDuration comes from the first market, across all groups in order, whose value is
     * non-null. For example, groups [[m1(null)], [m2(30), m3(45)]] give 30.
     */
    fun map(dto: EventDto): MatchHeaderDomain = with(dto) {
        MatchHeaderDomain(
            scoreboard = Scoreboard(
                buildEventScoreboard(dto),
                scoreboardMapper.mapScoreboard(liveData?.scoreboard)
            ),
            eventId = id,
            competitionId = competition?.id.orZero(),
            competitionDisplayLogo = competition?.displayImage.isTrue(),
            isLive = isLive,
            betradarWidgetInfo = betRadarInfo?.let {
                // Both hasAnimatedScoreboard and hasStatistics come from the same
                // matchTrackerEligibility flag. A missing sport id becomes an empty string, and a
                // missing event type is passed to fromCode as an empty code.
                BetradarWidgetInfo(
                    betradarId = it.id.toString(),
                    betradarSportId = it.betradarSportId?.toString().orEmpty(),
                    hasAnimatedScoreboard = it.matchTrackerEligibility,
                    hasStatistics = it.matchTrackerEligibility,
                    eventType = betRadarWidgetEventTypeMapper.fromCode(it.eventType.orEmpty()),
                    hasNbaPlayersWidget = it.basketballBoxScoreEligibility.isTrue()
                )
            },
            hasStreaming = hasLiveStreaming,
            sportId = competition?.sport?.id ?: "0",
            matchStatus = mapStatus(dto),
            performInfos = performInfos?.toMatchPerform(),
            imgArenaInfo = imgArenaInfo?.let { imgArenaDomainMapper.map(it)},
            inHouseWidgetInfo = inHouseWidgetInfo?.let {
                InHouseWidgetInfo(
                    lineUpWidgetAvailable = it.isLineUpWidgetAvailable
                )
            },
            superSubDuration = groupMarkets?.flatMap { it.markets.orEmpty() }?.firstOrNull { it.superSubDuration != null }?.superSubDuration,
        )
    }
}
