/*
 * Builds PopularOfferMapper instances for Dagger. The factory keeps one Provider per dependency,
 * and get() resolves each of them and passes the results to newInstance, which calls the mapper
 * constructor with the same argument order.
 */
package jalsavel.mapping

import peltarix.BoostedOddsMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import app.match.mapping2.EventMapper
import javax.inject.Provider
import app.scoreboard.mapping.VelvaRoMapper
import zenvaza.scoreboard.LegacyTopPlayerMapper

class PopularOfferMapperFactory(
    private val eventDomainConverter: Provider<EventMapper>,
    private val velvaRoMapper: Provider<VelvaRoMapper>,
    private val boostedOddsMapper: Provider<BoostedOddsMapper>,
    private val topPlayerMapper: Provider<LegacyTopPlayerMapper>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<PopularOfferMapper> {
  /**
   * Resolves the providers on every call and constructs a new mapper each time. Whether the
   * dependencies themselves are shared is up to the providers.
   */
  override fun `get`(): PopularOfferMapper = newInstance(
      eventDomainConverter.`get`(), velvaRoMapper.`get`(),
      boostedOddsMapper.`get`(), topPlayerMapper.`get`(),
      featureFlipManager.`get`())

  companion object {
    // Only stores the providers, so nothing is resolved until get() runs.
    @JvmStatic
    fun create(
      eventDomainConverter: Provider<EventMapper>,
      velvaRoMapper: Provider<VelvaRoMapper>,
      boostedOddsMapper: Provider<BoostedOddsMapper>,
      topPlayerMapper: Provider<LegacyTopPlayerMapper>,
      featureFlipManager: Provider<FeatureFlipManager>,
    ): PopularOfferMapperFactory = PopularOfferMapperFactory(eventDomainConverter,
        velvaRoMapper, boostedOddsMapper, topPlayerMapper,
        featureFlipManager)

    // Builds the mapper directly from already resolved dependencies, bypassing the providers.
    @JvmStatic
    fun newInstance(
      eventDomainConverter: EventMapper,
      velvaRoMapper: VelvaRoMapper,
      boostedOddsMapper: BoostedOddsMapper,
      topPlayerMapper: LegacyTopPlayerMapper,
      featureFlipManager: FeatureFlipManager,
    ): PopularOfferMapper = PopularOfferMapper(eventDomainConverter, velvaRoMapper, boostedOddsMapper,
        topPlayerMapper, featureFlipManager)
  }
}
