/*
 * Builds an EventDomain from a match proto, delegating each section to an injected mapper: header,
 * markets with hot bets, scoreboard, contestants, competition, boosted odds, player-stats widget
 * and sub-category markets. Scalar fields mostly fall back to fixed defaults when absent. A
 * feature flag decides whether boosted odds are mapped at all. performInfo comes from the first
 * widget flagged isMatchPerform, and only when that widget has a footer; otherwise it is null.
 * Category ids and names default to empty strings. Sub-category ids and names are copied as given.
 */
package app.match.mapping2

import app.contestant.mapper.ContestantMapper
import app.events.domain.EventDomain
import app.events.domain.EventVisual
import app.events.domain.EventSport
import app.markets.EventInfo
import app.match.mapping.ScoreboardMapper as MatchHeaderDomainMapper
import app.offering.market.OfferingDateMapper
import app.collections2.ScoreboardMapper
import app.scoreboard.mapping.ScoreboardEventMapper
import app.sport.mapper.CompetitionDomainMapper
import app.tracking.BoostedOddsMapper
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.getFooterIfPresent
import com.jaldavex.offering.access.api.getInfoIfPresent
import com.jaldavex.offering.access.api.getMoneyIfPresent
import com.jaldavex.offering.access.api.getPromoIfPresent
import com.jaldavex.offering.access.api.getTeaserIfPresent
import com.jaldavex.offering.access.api.getTooltipOrNull
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import java.util.Date
import javax.inject.Inject
import match.header.CategoryInfo
import match.header.SubCategory
import widgets.PlayerStatsWidgetMapper

/**
 * Mapper from [PellaDexProto.Match] to [EventDomain].
 * Transforms API model into the domain layer representation of a match.
 */
class MatchDomainMapper @Inject constructor(
    private val matchHeaderDomainMapper: MatchHeaderDomainMapper,
    private val eventMarketsDomainMapper: HotBetsMapper,
    private val eventGroupMarketMapper: EventMarketsMapper2,
    private val velvaRoMapper: ScoreboardEventMapper,
    private val boostedOddsMapper: BoostedOddsMapper,
    private val contestantMapper: ContestantMapper,
    private val scoreboardMapper: ScoreboardMapper,
    private val optaWidgetMapper: PlayerStatsWidgetMapper,
    private val offeringDateMapper: OfferingDateMapper,
    private val eventCompetitionDomainMapper: CompetitionDomainMapper,
    private val featureFlipManager: FeatureFlipManager,
) {
    /**
     * topMyCombis and hotBets default to empty, so callers without them get an empty velvaRo
     * and map markets with no hot bets.
     */
    fun toMatchDomain(
        matchDto: PellaDexProto.Match,
        topMyCombis: List<PellaDexProto.VelvaRoProto> = emptyList(),
        hotBets: List<PellaDexProto.CalsaLor> = emptyList(),
    ): EventDomain = with(matchDto) {
        // A null parse result makes the date fall back to the current time through Date(). The hot
        // bets list is passed to the markets mapper as a new mutable copy, so the caller's list is
        // left as it was.
        val matchDate = offeringDateMapper.parse(matchDateUtc)
        // Absent values fall back to defaults: sport id "0", empty names, null live id and logo
        // ratio. openMarketCount is null unless its presence flag is set, so an unset
        // count differs from zero. Image and border URLs are kept only when their has-flags are
        // true. Sub-category markets get the competition name as their EventInfo name, not the
        // event name.
        EventDomain(
            date = matchDate ?: Date(),
            matchHeaderDomain = matchHeaderDomainMapper.map(this),
            marketsDomain = eventMarketsDomainMapper.map(this, hotBets.toMutableList()),
            sport = EventSport(
                id = getTeaserIfPresent()?.getTooltipOrNull()?.sportId?.toString() ?: "0",
                name = competition?.sport?.name ?: "",
            ),
            competitionName = competition?.name ?: "",
            eventName = eventName ?: "",
            contestants = contestantsList?.map(contestantMapper::toContestant),
            liveId = null,
            scoreboard = getMoneyIfPresent()?.let(scoreboardMapper::toScoreboardData),
            countryCode = with(competition) {
                // The country code is an empty string unless the competition reports that one is
                // set.
                if (hasCountryCode()) countryCode else ""
            },
            competitionId = competition?.id,
            logoRatio = null,
            eventId = eventId.orZero(),
            isLive = isLive,
            isMatchOfTheDay = isMatchOfTheDay.isTrue(),
            eventCompetition = eventCompetitionDomainMapper.mapCompetition(
                competition = competition,
                matchCompetitionInfo = getPromoIfPresent(),
            ),
            hasLiveStreaming = hasLiveStreaming.isTrue(),
            openMarketCount = if (hasOpenMarketCount()) openMarketCount else null,
            isPellaDexAvailable = isPellaDexAvailable,
            visual = EventVisual(
                imageUrl = if (getInfoIfPresent()?.hasImage.isTrue()) getInfoIfPresent()?.imageUrl else null,
                borderUrl = if (getInfoIfPresent()?.hasBorder.isTrue()) getInfoIfPresent()?.borderUrl else null,
            ),
            velvaRo = topMyCombis.map(velvaRoMapper::toDomain),
            boostedOdds = if (featureFlipManager.boostedOddsFeatureFrontEnabled.isEnabled()) {
                // Each peltaRix entry is mapped only while the front-end boosted-odds flag is
                // enabled. The flag is read on every call, so the result can change between calls.
                peltaRixList.map { boostedOddsMapper.map(it) }
            } else {
                // A disabled flag yields an empty list even when the payload carries boosted odds.
                emptyList()
            },
            performInfo = widgetsList
                .firstOrNull { it.isMatchPerform }
                ?.getFooterIfPresent()
                ?.let(optaWidgetMapper::toModel),
            categories = categoriesList.map { CategoryInfo(it.id ?: "", it.name ?: "") },
            subCategories = subCategoriesList.map { subCategory ->
                SubCategory(
                    id = subCategory.id,
                    name = subCategory.name,
                    markets = subCategory.marketsList.map { market ->
                        eventGroupMarketMapper.map(
                            market = market,
                            eventInfo = EventInfo(
                                name = competition?.name ?: "",
                            ),
                        )
                    },
                )
            },
        )
    }
}
