/*
 * Converts a popular-offer DTO into its domain model by running each list through its own mapper.
 * Feature flags decide whether boosted odds, top players and the my-team id are filled. The flags
 * are read on every call, so a flag change affects later mappings without rebuilding the mapper.
 */
package jalsavel.mapping

import peltarix.BoostedOddsMapper
import com.jaldavex.offer.popular.data.dto.PopularDto
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import app.match.mapping2.EventMapper
import app.events.domain.PopularDomain
import app.scoreboard.mapping.VelvaRoMapper
import zenvaza.scoreboard.LegacyTopPlayerMapper

class PopularOfferMapper(
    private val eventDomainConverter: EventMapper,
    private val velvaRoMapper: VelvaRoMapper,
    private val boostedOddsMapper: BoostedOddsMapper,
    private val topPlayerMapper: LegacyTopPlayerMapper,
    private val featureFlipManager: FeatureFlipManager,
) {
    /**
     * Each null DTO list becomes an empty list, so the domain lists are never null. For example,
     * events = null yields events = emptyList().
     */
    internal fun mapToDomain(dto: PopularDto): PopularDomain =
        PopularDomain(
            events = dto.events?.map(eventDomainConverter::toDomain) ?: emptyList(),
            velvaRo = dto.velvaRo?.map(velvaRoMapper::toDomain) ?: emptyList(),
            boostedOdds =
                if (featureFlipManager.boostedOddsFeatureFrontEnabled.isEnabled()) {
                    // The boosted-odds flag is checked before the list is touched, so a disabled
                    // flag skips mapping entirely.
                    dto.boostedOdds?.map(boostedOddsMapper::map) ?: emptyList()
                } else {
                    // A disabled flag drops any boosted odds present in the DTO.
                    emptyList()
                },
            topPlayers =
                if (featureFlipManager.topPlayersOnPopularEnabled.isEnabled()) {
                    dto.topPlayers?.map(topPlayerMapper::map) ?: emptyList()
                } else {
                    // A disabled flag drops any top players present in the DTO.
                    emptyList()
                },
            // The first team's id is only exposed while the my-team feature is enabled
            myTeamId =
                dto.myTeams
                    ?.firstOrNull()
                    ?.id
                    ?.takeIf { featureFlipManager.myTeamFrontEnabled.isEnabled() },
        )
}
