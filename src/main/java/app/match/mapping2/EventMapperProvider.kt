/*
 * Builds EventMapper instances for dependency injection from one Provider per constructor
 * dependency. Each get call resolves every Provider at that moment and passes the results to
 * newEventMapper, which calls the constructor, so each call yields a new mapper. The companion
 * offers static ways to create this provider and to build a mapper from dependencies that are
 * already resolved.
 */
package app.match.mapping2

import app.match.mapping.EventMapper as MatchHeaderDomainConverter
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import app.scoreboard.mapping.VelvaRoMapper
import app.sport.mapper.EventCompetitionMapper
import peltarix.BoostedOddsMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import javax.inject.Provider

/**
 * Parameters follow the EventMapper constructor order, since every hand-off below is positional.
 */
public class EventMapperProvider(
  private val scoreboardMapper: Provider<ScoreboardMapper>,
  private val matchHeaderDomainConverter: Provider<MatchHeaderDomainConverter>,
  private val eventMarketsDomainConverter: Provider<EventMarketsMapper>,
  private val velvaRoMapper: Provider<VelvaRoMapper>,
  private val boostedOddsMapper: Provider<BoostedOddsMapper>,
  private val contestantMapper: Provider<ContestantMapper>,
  private val featureFlipManager: Provider<FeatureFlipManager>,
  private val subCategoryToMarketsMapper: Provider<MarketGroupMapper>,
  private val eventCompetitionDomainMapper: Provider<EventCompetitionMapper>
) : dagger.internal.Factory<EventMapper> {
  /**
   * Resolves the providers in declaration order on every call and caches nothing here, so any
   * reuse of instances must come from the providers themselves.
   */
  public override fun `get`(): EventMapper = newEventMapper(
      scoreboardMapper.`get`(),
      matchHeaderDomainConverter.`get`(),
      eventMarketsDomainConverter.`get`(),
      velvaRoMapper.`get`(),
      boostedOddsMapper.`get`(),
      contestantMapper.`get`(),
      featureFlipManager.`get`(),
      subCategoryToMarketsMapper.`get`(),
      eventCompetitionDomainMapper.`get`()
  )

  /**
   * Named Factory, so Kotlin callers reach these helpers through EventMapperProvider.Factory or
   * directly through the class name.
   */
  public companion object Factory {
    // Exposes newProvider as a static method on EventMapperProvider for Java callers. It only
    // wraps the constructor.
    @JvmStatic
    public fun newProvider(
      scoreboardMapper: Provider<ScoreboardMapper>,
      matchHeaderDomainConverter: Provider<MatchHeaderDomainConverter>,
      eventMarketsDomainConverter: Provider<EventMarketsMapper>,
      velvaRoMapper: Provider<VelvaRoMapper>,
      boostedOddsMapper: Provider<BoostedOddsMapper>,
      contestantMapper: Provider<ContestantMapper>,
      featureFlipManager: Provider<FeatureFlipManager>,
      subCategoryToMarketsMapper: Provider<MarketGroupMapper>,
      eventCompetitionDomainMapper: Provider<EventCompetitionMapper>
    ): EventMapperProvider = EventMapperProvider(
        scoreboardMapper,
        matchHeaderDomainConverter,
        eventMarketsDomainConverter,
        velvaRoMapper,
        boostedOddsMapper,
        contestantMapper,
        featureFlipManager,
        subCategoryToMarketsMapper,
        eventCompetitionDomainMapper
    )

    // Takes resolved dependencies instead of providers, so callers can build a mapper without a
    // Provider graph. get relies on it.
    public fun newEventMapper(
      scoreboardMapper: ScoreboardMapper,
      matchHeaderDomainConverter: MatchHeaderDomainConverter,
      eventMarketsDomainConverter: EventMarketsMapper,
      velvaRoMapper: VelvaRoMapper,
      boostedOddsMapper: BoostedOddsMapper,
      contestantMapper: ContestantMapper,
      featureFlipManager: FeatureFlipManager,
      subCategoryToMarketsMapper: MarketGroupMapper,
      eventCompetitionDomainMapper: EventCompetitionMapper
    ): EventMapper = EventMapper(
        scoreboardMapper,
        matchHeaderDomainConverter,
        eventMarketsDomainConverter,
        velvaRoMapper,
        boostedOddsMapper,
        contestantMapper,
        featureFlipManager,
        subCategoryToMarketsMapper,
        eventCompetitionDomainMapper
    )
  }
}
