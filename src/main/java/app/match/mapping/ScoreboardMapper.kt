/*
 * Turns one gRPC Match message into the MatchHeaderDomain used for a match header. map is the only
 * public entry. It builds a Scoreboard from the money part, through the gRPC scoreboard mapper,
 * and from buildEventScoreboard. It then pulls single parts out of widgetsList and hands each to
 * its own widget mapper, and finally looks up the main market id. The class keeps no mutable state
 * of its own.
 */
package app.match.mapping

import app.collections2.ScoreboardMapper as GrpcScoreboardMapper
import app.contestant.mapper.ContestantMapper
import app.offering.market.OfferingDateMapper
import app.parse.LegType
import app.parse.MatchStatus
import app.parse.findSportCode
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Score
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.jaldavex.offering.access.api.PellaDexProto.LegType as MatchLegType
import com.jaldavex.offering.access.api.PellaDexProto.ScoreDto
import com.jaldavex.offering.access.api.PellaDexProto.SubCategory
import com.jaldavex.offering.access.api.getBannerIfPresent
import com.jaldavex.offering.access.api.getBodyIfPresent
import com.jaldavex.offering.access.api.getFooterIfPresent
import com.jaldavex.offering.access.api.getHeaderIfPresent
import com.jaldavex.offering.access.api.getLinkIfPresent
import com.jaldavex.offering.access.api.getMoneyIfPresent
import com.jaldavex.offering.access.api.getPromoIfPresent
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import match.header.MatchHeaderDomain
import widgets.FightCardWidgetMapper
import widgets.PlayerStatsWidgetMapper
import widgets.SportradarMatchMapper
import widgets.WidgetModelMapper
import java.util.Date

/**
 * Each widget mapper receives only the part extracted for it, never the whole Match.
 */
class ScoreboardMapper(
    private val grpcScoreboardMapper: GrpcScoreboardMapper,
    private val grpcContestantMapper: ContestantMapper,
    private val sportradarWidgetMapper: SportradarMatchMapper,
    private val optaWidgetMapper: PlayerStatsWidgetMapper,
    private val imgWidgetMapper: FightCardWidgetMapper,
    private val inHouseWidgetMapper: WidgetModelMapper,
    private val offeringDateMapper: OfferingDateMapper
) {

    /**
     * Copies both contestant scores unchanged; it is used for the first-leg score read from the
     * promo's link part.
     */
    private fun ScoreDto.toScore() = Score(
        contestant1 = contestant1,
        contestant2 = contestant2
    )

    /**
     * A null or false isLive yields Prematch, so a match with the flag unset is never treated as
     * live.
     */
    private fun Match.toMatchStatus() =
        if (isLive.isTrue()) {
            MatchStatus.Live
        } else {
            MatchStatus.Prematch
        }

    private fun MatchLegType.toLegType(): LegType =
        when (this) {
            MatchLegType.MATCH_LEG_TYPE_FIRST_LEG -> LegType.FIRST_LEG
            MatchLegType.MATCH_LEG_TYPE_SECOND_LEG -> LegType.SECOND_LEG
            // NONE and the protobuf UNRECOGNIZED value both collapse to LegType.NONE, so an
            // unknown wire value does not throw; SECOND_LEG, for example, maps to
            // LegType.SECOND_LEG.
            MatchLegType.MATCH_LEG_TYPE_NONE, MatchLegType.UNRECOGNIZED -> LegType.NONE
        }

    /**
     * Gathers the event half of the scoreboard; missing parts mostly fall back to null, empty
     * string, zero or false rather than failing.
     */
    private fun Match.buildEventScoreboard(): EventScoreboard.Full {
        // When the UTC date cannot be converted, the current time is used, so the scoreboard
        // always has a date.
        val eventDate = offeringDateMapper.toDate(matchDateUtc) ?: Date()
        // Only the first two contestants are read; with fewer, the missing side's name, logo, id
        // and logo URL fall back to null, false or empty.
        val contestant1 = contestantsList?.getOrNull(index = 0)?.let { grpcContestantMapper.toContestant(it) }
        val contestant2 = contestantsList?.getOrNull(index = 1)?.let { grpcContestantMapper.toContestant(it) }
        val id = competitionId.orZero()
        val timer = eventName ?: ""
        val promo = getPromoIfPresent()
        // Stays null when there is no promo part, which differs from LegType.NONE for a promo
        // without leg information.
        val legType: LegType? = promo?.legType?.toLegType()
        val roundName = promo?.roundName.orEmpty()
        val competitionName = event?.competitionName.orEmpty()
        val eventSport = event?.sport
        val code = eventSport?.id.toString().findSportCode()
        val sportName = eventSport?.name.orEmpty()

        val eventStatus = isStreaming.isTrue()

        val opponent1 = contestant1?.name
        val opponent2 = contestant2?.name
        val logo1 = contestant1?.shortName
        val logo2 = contestant2?.shortName
        val eventId = event?.id.orZero()
        // True when the event has isLiveTv set to true, or has any logo ratio; e.g. isLiveTv unset
        // but logoRatio present gives true. map computes the same value as isEvent.
        val display = event.takeIf { it.hasIsLiveTv() }?.isLiveTv.isTrue() || event.hasLogoRatio()
        val opponentId1 = contestant1?.id
        val displayImage1 = contestant1?.displayImage.isTrue()
        val opponentId2 = contestant2?.id
        val displayImage2 = contestant2?.displayImage.isTrue()
        val competitionLogoUrl = event.takeIf { it.hasCompetitionLogoUrl() }?.competitionLogoUrl ?: ""
        val score = promo?.getLinkIfPresent()?.toScore()
        val logoRatio = event.takeIf { it.hasLogoRatio() }?.logoRatio ?: 0.0
        val logoUrl1 = contestant1?.logoUrl ?: ""
        val logoUrl2 = contestant2?.logoUrl ?: ""

        // The first ten arguments are positional, so their order must follow
        // EventScoreboard.Full's constructor.
        return EventScoreboard.Full(
            timer,
            competitionName,
            roundName,
            code,
            sportName,
            eventStatus,
            opponent1,
            opponent2,
            logo1,
            logo2,
            date = eventDate,
            competitionLogoUrl = competitionLogoUrl,
            matchType = legType,
            competitionId = id,
            firstLegScore = score,
            eventId = eventId,
            displayCompetitionLogo = display,
            opponent1Id = opponentId1,
            opponent1DisplayImage = displayImage1,
            opponent2Id = opponentId2,
            opponent2DisplayImage = displayImage2,
            homeLogoUrl = logoUrl1,
            awayLogoUrl = logoUrl2,
            logoRatio = logoRatio)
    }

    fun map(matchDto: Match): MatchHeaderDomain {
        val competitionId = matchDto.competitionId.orZero()
        val eventId = matchDto.event?.id.orZero()
        val betradarWidget = matchDto.widgetsList
        val isEvent = matchDto.event.takeIf { it.hasIsLiveTv() }?.isLiveTv.isTrue() || matchDto.event.hasLogoRatio()

        // data is null when the match has no money part; the event half is always built.
        val scoreboard = Scoreboard(
            data = matchDto.getMoneyIfPresent()?.let { grpcScoreboardMapper.toScoreboardData(it) },
            event = matchDto.buildEventScoreboard()
        )
        // Only visible widgets that have a banner part reach the match-model mapper.
        val widgetsPartsList = betradarWidget.filter { it.visible }.mapNotNull { it.getBannerIfPresent() }
        val matchModel = sportradarWidgetMapper.toMatchModel(widgets = widgetsPartsList)
        val isStreaming = matchDto.isStreaming.isTrue()
        val isLive = matchDto.isLive.isTrue()
        val matchStatus = matchDto.toMatchStatus()
        // Each of the three lookups takes only the first widget carrying its flag; with no such
        // widget, or without the expected part, the model is null.
        val opta = matchDto.widgetsList.firstOrNull { it.isSportradar }
        val optaBody = opta?.getFooterIfPresent()
        val optaModel = optaBody?.let { optaWidgetMapper.toModel(it) }
        val imgBody = matchDto.widgetsList.firstOrNull { it.isFightCard }?.getHeaderIfPresent()
        val imgModel = imgBody?.let { imgWidgetMapper.toFightCardModel(it) }
        val inHouseBody = matchDto.widgetsList.firstOrNull { it.isInHouse }?.getBodyIfPresent()
        val inHouseModel = inHouseBody?.let { inHouseWidgetMapper.toModel(it) }
        // Unlike the event scoreboard's code, this is the raw sport id, empty when absent.
        val sportCode = matchDto.event?.sport?.id.orEmpty()
        // Markets from all subcategories are flattened in order, so the first market marked main
        // wins; none gives a null id.
        val marketList = matchDto.subCategoriesList.flatMap(SubCategory::getMarketsList)
        val mainMarket = marketList.firstOrNull { it.isMain }
        val mainMarketId: Int? = mainMarket?.marketId

        return MatchHeaderDomain(
            scoreboard,
            eventId,
            competitionId,
            isEvent,
            isLive,
            matchModel,
            optaModel,
            imgModel,
            matchStatus,
            isStreaming,
            sportCode,
            inHouseModel,
            mainMarketId
        )
    }

}
