/*
 * Converts an EventDto into an EventDomain by copying plain fields and handing nested parts to the
 * injected mappers. Markets are converted first, and that result is reused when grouping
 * subcategories. Missing competition data falls back to placeholder values. Boosted odds depend on
 * a feature flag that is read on each call.
 */
package app.match.mapping2

import app.match.mapping.EventMapper as MatchHeaderDomainConverter
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import app.scoreboard.mapping.VelvaRoMapper
import app.sport.mapper.EventCompetitionMapper
import app.match.mapper.toMatchPerform
import app.events.domain.EventDomain
import app.events.domain.EventSport
import app.events.domain.EventVisual
import peltarix.BoostedOddsMapper
import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import javax.inject.Inject
import match.header.CategoryInfo

/**
 * Holds no state beyond the injected mappers, so one instance can map any number of events.
 */
class EventMapper @Inject constructor(
    private val scoreboardMapper: ScoreboardMapper,
    private val matchHeaderDomainConverter: MatchHeaderDomainConverter,
    private val eventMarketsDomainConverter: EventMarketsMapper,
    private val velvaRoMapper: VelvaRoMapper,
    private val boostedOddsMapper: BoostedOddsMapper,
    private val contestantMapper: ContestantMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val subCategoryToMarketsMapper: MarketGroupMapper,
    private val eventCompetitionDomainMapper: EventCompetitionMapper,
) {
    /**
     * Contestants are paired with players by position: with two contestants and one player, the
     * second contestant is mapped with a null player. A null contestant list stays null.
     */
    fun toDomain(
        dto: EventDto,
    ): EventDomain {
        // Kept in a local so the subcategory grouping below works on the same markets that are
        // stored in the domain object.
        val eventMarkets = eventMarketsDomainConverter.toEventMarkets(dto)
        // A missing competition gives sport id "0" and empty sport name, competition name and
        // country code. velvaRo becomes an empty list when null, and boosted odds become empty
        // when null or when the flag is off. Contestants, categories and subcategories stay null
        // when absent.
        return EventDomain(
            eventId = dto.id,
            isLive = dto.isLive,
            matchHeaderDomain = matchHeaderDomainConverter.map(dto),
            marketsDomain = eventMarkets,
            sport = EventSport(
                id = dto.competition?.sport?.id ?: "0",
                name = dto.competition?.sport?.name ?: "",
            ),
            competitionName = dto.competition?.name ?: "",
            competitionId = dto.competition?.id,
            logoRatio = dto.competition?.logoRatio,
            eventName = dto.name,
            date = dto.date,
            contestants = dto.contestants?.mapIndexed { index, contestantDto ->
                contestantMapper.map(contestantDto, dto.players?.getOrNull(index))
            },
            scoreboard = scoreboardMapper.mapScoreboard(source = dto.liveData?.scoreboard),
            liveId = dto.liveData?.liveId,
            countryCode = dto.competition?.country?.code ?: "",
            isPellaDexAvailable = dto.isPelladexAvailable.isTrue(),
            eventCompetition = dto.competition?.let { eventCompetitionDomainMapper.toEventCompetition(it) },
            hasLiveStreaming = dto.hasLiveStreaming,
            openMarketCount = dto.openMarketCount,
            isMatchOfTheDay = dto.isSuperLive.isTrue(),
            visual = EventVisual(
                imageUrl = dto.picture,
                borderUrl = null
            ),
            velvaRo = dto.velvaRo?.map { velvaRoMapper.toDomain(it) } ?: emptyList(),
            boostedOdds = if (featureFlipManager.boostedOddsFeatureFrontEnabled.isEnabled())
                dto.boostedOdds?.map(boostedOddsMapper::map) ?: emptyList()
            else
                emptyList(),
            performInfo = dto.performInfos?.toMatchPerform(),
            categories = dto.categories?.map { CategoryInfo(it.id.toString(), it.name) },
            subCategories = dto.subCategories?.let {
                // Passes the converted markets, not the raw DTO markets, along with the
                // subcategory DTOs.
                subCategoryToMarketsMapper.mapSubCategories(eventMarkets.markets, it)
            },
        )
    }
}
