/*
 * Dagger factory that supplies PopularMapper instances from providers of its five dependencies.
 * create only wraps the providers. get resolves each provider on every call and passes the results
 * to newInstance, which calls the PopularMapper constructor in the same argument order. No
 * instance is kept here, so any sharing of a PopularMapper depends on how this factory is used.
 */
package popular

import app.match.mapping2.MatchDomainMapper
import app.scoreboard.mapping.ScoreboardEventMapper
import app.tracking.BoostedOddsMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import javax.inject.Provider
import zenvaza.scoreboard.ProtoTopPlayerMapper

public class PopularMapperFactory(
  private val eventDomainMapper: Provider<MatchDomainMapper>,
  private val velvaRoMapper: Provider<ScoreboardEventMapper>,
  private val topPlayerMapper: Provider<ProtoTopPlayerMapper>,
  private val boostedOddsMapper: Provider<BoostedOddsMapper>,
  private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<PopularMapper> {
  /**
   * Each call invokes get on every Provider argument and builds a new PopularMapper. Nothing is cached
   * here.
   */
  public override fun `get`(): PopularMapper = newInstance(
    eventDomainMapper.`get`(),
    velvaRoMapper.`get`(),
    topPlayerMapper.`get`(),
    boostedOddsMapper.`get`(),
    featureFlipManager.`get`(),
  )

  /**
   * create stores the providers without resolving them, so a failing dependency only shows up when
   * get is called.
   */
  public companion object {
    @JvmStatic
    public fun create(
      eventDomainMapper: Provider<MatchDomainMapper>,
      velvaRoMapper: Provider<ScoreboardEventMapper>,
      topPlayerMapper: Provider<ProtoTopPlayerMapper>,
      boostedOddsMapper: Provider<BoostedOddsMapper>,
      featureFlipManager: Provider<FeatureFlipManager>,
    ): PopularMapperFactory = PopularMapperFactory(
      eventDomainMapper,
      velvaRoMapper,
      topPlayerMapper,
      boostedOddsMapper,
      featureFlipManager,
    )

    // Takes already-resolved dependencies, so a caller holding instances can build a mapper
    // without providers. Argument order must match the constructor's.
    public fun newInstance(
      eventDomainMapper: MatchDomainMapper,
      velvaRoMapper: ScoreboardEventMapper,
      topPlayerMapper: ProtoTopPlayerMapper,
      boostedOddsMapper: BoostedOddsMapper,
      featureFlipManager: FeatureFlipManager,
    ): PopularMapper = PopularMapper(
      eventDomainMapper,
      velvaRoMapper,
      topPlayerMapper,
      boostedOddsMapper,
      featureFlipManager,
    )
  }
}
