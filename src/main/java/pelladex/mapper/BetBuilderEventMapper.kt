/*
 * Maps the legacy combination DTOs to the same domain model: an event with its contestants,
 * markets, market categories, filters, competition and scoreboard, and an error DTO to a
 * Throwable. A group market holding exactly one sub-market collapses to a Single named after the
 * group; any other group becomes a Group. Selections keep their grid positions: null entries turn
 * into Empty placeholders, and every selection is tagged with its market's id.
 */
package pelladex.mapper

import com.jaldavex.pelladex.data.api.legacy.dto.BetBuilderCompetitionDto
import com.jaldavex.pelladex.data.api.legacy.dto.BetBuilderErrorDto
import com.jaldavex.pelladex.data.api.legacy.dto.BetBuilderEventDto
import com.jaldavex.pelladex.data.api.legacy.dto.BetBuilderGroupMarketDto
import com.jaldavex.pelladex.data.api.legacy.dto.BetBuilderMarketDto
import com.jaldavex.pelladex.data.api.legacy.dto.BetBuilderSelectionDto
import com.jaldavex.pelladex.data.api.legacy.dto.BetBuilderSportDto
import com.jaldavex.pelladex.domain.model.BetBuilderCompetition
import com.jaldavex.pelladex.domain.model.BetBuilderError
import com.jaldavex.pelladex.domain.model.BetBuilderEvent
import com.jaldavex.pelladex.domain.model.BetBuilderMarket
import com.jaldavex.pelladex.domain.model.BetBuilderSelection
import com.jaldavex.pelladex.domain.model.BetBuilderSport
import com.jaldavex.betting.api.MarketFilterDto
import com.jaldavex.betting.api.MarketSubFilterDto
import com.jaldavex.betting.api.MarketTypeCategoryDto
import com.jaldavex.betting.domain.MarketFilter
import com.jaldavex.betting.domain.MarketSubFilter
import com.jaldavex.betting.domain.MarketTypeCategory
import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import app.parse.findSportCode
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import app.markets.MarketTypeLayoutMapper
import availability.AvailabilityStatus

class BetBuilderEventMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val contestantMapper: ContestantMapper
) {
    /**
     * Contestants at indexes 0 and 1 are mapped with a null second argument. A missing one is left
     * out of the contestants list but is still passed as null to the scoreboard.
     */
    fun mapEvent(dto: BetBuilderEventDto): BetBuilderEvent {
        val contestant1 = dto.contestants?.getOrNull(0)?.let { contestantMapper.map(it, null) }
        val contestant2 = dto.contestants?.getOrNull(1)?.let { contestantMapper.map(it, null) }

        // Null group markets, categories or filters give empty lists rather than failing.
        return BetBuilderEvent(
            id = dto.id,
            isLive = dto.isLive,
            name = dto.name,
            contestants = listOfNotNull(contestant1, contestant2),
            markets = dto.groupMarkets?.mapGroupMarkets().orEmpty(),
            date = dto.date,
            competition = dto.competition.mapCompetition(),
            computedOdd = dto.computedOdds,
            marketTypeCategories = dto.marketTypeCategories.orEmpty().map {
                it.mapMarketTypeCategory()
            },
            marketFilters = dto.marketFilters.orEmpty().map {
                it.mapMarketFilter()
            },
            scoreboard = Scoreboard(
                event = dto.mapEventScoreboard(contestant1, contestant2),
                data = scoreboardMapper.mapScoreboard(dto.liveData?.scoreboard)
            )
        )
    }

    /**
     * An ApiError is returned only when the DTO has a message; a null DTO or a null message gives
     * Unknown, and any code and title are dropped.
     */
    fun mapError(dto: BetBuilderErrorDto?): Throwable {
        if (dto?.message != null) {
            return BetBuilderError.ApiError(
                code = dto.code,
                title = dto.title,
                msg = dto.message
            )
        }
        return BetBuilderError.Unknown
    }

    /**
     * Contestant ids and image flags come from the raw DTO list, not from the mapped contestants.
     * Short names and logo URLs are blank, liveTV and the competition logo are off, and a null
     * logo ratio becomes zero.
     */
    private fun BetBuilderEventDto.mapEventScoreboard(
        contestant1: Contestant?,
        contestant2: Contestant?
    ) = EventScoreboard.Full(
        eventName = this.name,
        competitionName = this.competition.name,
        sportEnum = this.competition.sport.id.findSportCode(),
        liveTV = false,
        opponent1 = contestant1?.name,
        opponent2 = contestant2?.name,
        date = this.date,
        eventId = this.id,
        competitionId = this.competition.id,
        displayCompetitionLogo = false,
        logoRatio = this.competition.logoRatio.orZero(),
        opponent1Id = contestants?.getOrNull(0)?.id,
        opponent1DisplayImage = contestants?.getOrNull(0)?.displayImage.isTrue(),
        opponent2Id = contestants?.getOrNull(1)?.id,
        opponent2DisplayImage = contestants?.getOrNull(1)?.displayImage.isTrue(),
        opponent1ShortName = "",
        opponent2ShortName = "",
        homeLogoUrl = "",
        awayLogoUrl = "",
        competitionLogoUrl = ""
    )

    /**
     * Example: a group with one market yields that market as a Single under the group's name,
     * while a group with zero or three markets yields a Group.
     */
    private fun List<BetBuilderGroupMarketDto>.mapGroupMarkets(): List<BetBuilderMarket> =
        flatMap { groupMarketDto ->
            val marketSize = groupMarketDto.markets.orEmpty().size
            if (marketSize == 1) {
                listOf(groupMarketDto.markets.orEmpty().first().mapMarket(groupMarketDto.name))
            } else {
                listOf(groupMarketDto.mapGroupMarket())
            }
        }

    /**
     * In some cases, a group market can have only one subMarket instead of multiple subMarkets.
     * That market is then mapped on its own and displayed with the group name.
     */
    private fun BetBuilderMarketDto.mapMarket(name: String) =
        BetBuilderMarket.Single(
            id = this.id,
            name = name,
            categories = this.categories,
            isSuspended = this.isSuspended.isTrue(),
            hasMarketDescription = this.marketDescriptionId != null,
            marketDescriptionId = this.marketDescriptionId ?: 0,
            marketTypeCode = this.marketTypeCode,
            marketTypeLayout = MarketTypeLayoutMapper.map(this.marketTypeLayout),
            selections = this.selections?.map { it.map { it.mapSelection(this.id) } }.orEmpty()
        )

    /**
     * The layout and categories come from the first sub-market; with a null market list,
     * subMarkets stays null and the categories are empty.
     */
    private fun BetBuilderGroupMarketDto.mapGroupMarket() =
        BetBuilderMarket.Group(
            id = this.id,
            formattedName = this.name,
            subMarkets = this.markets?.map { subMarket ->
                subMarket.mapMarket(subMarket.name)
            },
            marketTypeLayout = MarketTypeLayoutMapper.map(this.markets?.firstOrNull()?.marketTypeLayout),
            categories = this.markets?.firstOrNull()?.categories.orEmpty()
        )

    /**
     * A null entry becomes Empty so the grid keeps its shape; the market id is taken from the
     * caller rather than from the selection.
     */
    private fun BetBuilderSelectionDto?.mapSelection(marketId: Long): BetBuilderSelection =
        if (this != null) {
            BetBuilderSelection.Single(
                id = this.id,
                marketId = marketId,
                name = this.name,
                betTrend = this.betTrend,
                odds = this.odds,
                status = if (this.isAvailable.isTrue()) {
                    // Only an explicit true availability gives Available; null counts as
                    // NotAvailable.
                    AvailabilityStatus.Available
                } else {
                    AvailabilityStatus.NotAvailable
                },
                keys = keys.orEmpty()
            )
        } else {
            BetBuilderSelection.Empty
        }

    /**
     * The sport code is looked up from the sport's id.
     */
    private fun BetBuilderSportDto.mapSport() = BetBuilderSport(
        sportEnum = id.findSportCode(),
        name = this.name
    )

    private fun BetBuilderCompetitionDto.mapCompetition() =
        BetBuilderCompetition(
            id = this.id,
            name = this.name,
            sport = this.sport.mapSport()
        )

    private fun MarketTypeCategoryDto.mapMarketTypeCategory() =
        MarketTypeCategory(
            code = code,
            name = name,
            position = position
        )

    /**
     * A null selection list stays null in the MarketFilter instead of becoming empty.
     */
    private fun MarketFilterDto.mapMarketFilter() =
        MarketFilter(
            id = this.id,
            name = this.name,
            selections = this.selections?.map { it.mapMarketSubFilter() }
        )

    private fun MarketSubFilterDto.mapMarketSubFilter() =
        MarketSubFilter(
            id = this.id,
            name = this.name
        )
}
