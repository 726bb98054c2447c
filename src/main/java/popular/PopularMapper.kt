/*
 * Builds the popular-section domain model from the offering DTO and hands each list to its own
 * mapper. Matches and top combis are always mapped. Boosted odds and top players are mapped only
 * when their feature flags are on, and are empty lists otherwise. myTeamId is always null.
 */
package popular

import app.match.mapping2.MatchDomainMapper
import app.scoreboard.mapping.ScoreboardEventMapper
import app.tracking.BoostedOddsMapper
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import zenvaza.scoreboard.ProtoTopPlayerMapper
import app.events.domain.PopularDomain
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopularMapper @Inject constructor(
    private val eventDomainMapper: MatchDomainMapper,
    private val velvaRoMapper: ScoreboardEventMapper,
    private val topPlayerMapper: ProtoTopPlayerMapper,
    private val boostedOddsMapper: BoostedOddsMapper,
    private val featureFlipManager: FeatureFlipManager
) {
    /**
     * Flags are read on each call, so toggling one changes the next result. Each mapped list keeps
     * its source order and length.
     */
    fun mapPopular(popularDto: MatchesOuter.PopularDto) = PopularDomain(
        events = popularDto.matchesList.map { eventDomainMapper.toMatchDomain(it) },
        velvaRo = popularDto.topMycombisList.map { velvaRoMapper.toDomain(it) },
        boostedOdds = if (featureFlipManager.boostedOddsFeatureFrontEnabled.isEnabled())
            popularDto.peltaRixList.map { boostedOddsMapper.map(it) } else emptyList(),
        topPlayers = if (featureFlipManager.topPlayersOnPopularEnabled.isEnabled())
            popularDto.topPlayersList.map { topPlayerMapper.mapTopPlayer(it) } else emptyList(),
        // GUESS: the offering stream's popular payload names no my-team.
        myTeamId = null,
    )
}
