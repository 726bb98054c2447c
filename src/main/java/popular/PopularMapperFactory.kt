package popular

import app.match.mapping2.MatchDomainMapper
import app.scoreboard.mapping.ScoreboardEventMapper
import app.tracking.PeltaRixMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import n80.c_2
import n90.a_2
import zenvaza.scoreboard.ProtoTopPlayerMapper

public class PopularMapperFactory(
  private val eventDomainMapper: a_2<MatchDomainMapper>,
  private val velvaRoMapper: a_2<ScoreboardEventMapper>,
  private val topPlayerMapper: a_2<ProtoTopPlayerMapper>,
  private val peltaRixMapper: a_2<PeltaRixMapper>,
  private val featureFlipManager: a_2<FeatureFlipManager>,
) : c_2<PopularMapper> {
  /**
   * Each call invokes get on every a_2 argument and builds a new PopularMapper. Nothing is cached
   * here.
   */
  public override fun `get`(): PopularMapper = newInstance(
    eventDomainMapper.`get`(),
    velvaRoMapper.`get`(),
    topPlayerMapper.`get`(),
    peltaRixMapper.`get`(),
    featureFlipManager.`get`(),
  )

  public companion object {
    // Only stores the arguments. Their get is not called until this factory's get runs.
    @JvmStatic
    public fun create(
      eventDomainMapper: a_2<MatchDomainMapper>,
      velvaRoMapper: a_2<ScoreboardEventMapper>,
      topPlayerMapper: a_2<ProtoTopPlayerMapper>,
      peltaRixMapper: a_2<PeltaRixMapper>,
      featureFlipManager: a_2<FeatureFlipManager>,
    ): PopularMapperFactory = PopularMapperFactory(
      eventDomainMapper,
      velvaRoMapper,
      topPlayerMapper,
      peltaRixMapper,
      featureFlipManager,
    )

    // Takes already-resolved dependencies and passes them in PopularMapper's constructor order.
    public fun newInstance(
      eventDomainMapper: MatchDomainMapper,
      velvaRoMapper: ScoreboardEventMapper,
      topPlayerMapper: ProtoTopPlayerMapper,
      peltaRixMapper: PeltaRixMapper,
      featureFlipManager: FeatureFlipManager,
    ): PopularMapper = PopularMapper(
      eventDomainMapper,
      velvaRoMapper,
      topPlayerMapper,
      peltaRixMapper,
      featureFlipManager,
    )
  }
}
