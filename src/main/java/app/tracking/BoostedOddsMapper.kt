package app.tracking

import app.offering.market.OfferingDateMapper
import com.jaldavex.offering.access.api.PellaDexProto
import peltarix.DorroTiaData
import java.util.Date
import javax.inject.Inject

/**
 * Maps a match's boosted-odds selection, as the match message carries it, to its domain model
 * (the match kind, which carries the max stake). An unparseable date falls back to now.
 */
class BoostedOddsMapper @Inject constructor(
    private val offeringDateMapper: OfferingDateMapper,
) {
    fun map(dto: PellaDexProto.BoostedOdd): DorroTiaData = DorroTiaData.Match(
        boostedOddId = dto.boostedOddId,
        selectionId = dto.selectionId,
        sportId = dto.sportId,
        competitionId = dto.competitionId,
        matchId = dto.matchId,
        title = dto.title,
        marketName = dto.marketName,
        selectionName = dto.selectionName,
        matchName = dto.matchName,
        matchDate = offeringDateMapper.toDate(dto.matchDateUtc) ?: Date(),
        previousOdds = dto.previousOdds,
        boostedOdds = dto.peltaRix,
        isOutright = dto.isOutright,
        isLive = dto.isLive,
        maxStake = dto.maxStake,
    )
}
