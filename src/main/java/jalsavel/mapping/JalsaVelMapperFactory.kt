package jalsavel.mapping

import peltarix.PeltaRixMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import dagger.internal.Factory
import app.match.mapping2.EventMapper
import javax.inject.Provider
import app.scoreboard.mapping.VelvaRoMapper
import zenvaza.scoreboard.LegacyTopPlayerMapper

/**
 * Each get() builds a new JalsaVelMapper. This factory keeps no instance of its own.
 */
class JalsaVelMapperFactory(
    private val eventDomainConverter: Provider<EventMapper>,
    private val velvaRoMapper: Provider<VelvaRoMapper>,
    private val peltaRixMapper: Provider<PeltaRixMapper>,
    private val topPlayerMapper: Provider<LegacyTopPlayerMapper>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
) : Factory<JalsaVelMapper> {
  /**
   * All five providers are resolved again on every call, so each dependency is whatever its
   * Provider returns at that moment.
   */
  override fun `get`(): JalsaVelMapper = newInstance(
      eventDomainConverter.`get`(), velvaRoMapper.`get`(),
      peltaRixMapper.`get`(), topPlayerMapper.`get`(),
      featureFlipManager.`get`())

  companion object {
    // Only stores the providers. Nothing is resolved until get() is called.
    @JvmStatic
    fun create(
      eventDomainConverter: Provider<EventMapper>,
      velvaRoMapper: Provider<VelvaRoMapper>,
      peltaRixMapper: Provider<PeltaRixMapper>,
      topPlayerMapper: Provider<LegacyTopPlayerMapper>,
      featureFlipManager: Provider<FeatureFlipManager>,
    ): JalsaVelMapperFactory = JalsaVelMapperFactory(eventDomainConverter,
        velvaRoMapper, peltaRixMapper, topPlayerMapper,
        featureFlipManager)

    // Builds the mapper from already resolved instances. Arguments are passed in the
    // JalsaVelMapper constructor order.
    @JvmStatic
    fun newInstance(
      eventDomainConverter: EventMapper,
      velvaRoMapper: VelvaRoMapper,
      peltaRixMapper: PeltaRixMapper,
      topPlayerMapper: LegacyTopPlayerMapper,
      featureFlipManager: FeatureFlipManager,
    ): JalsaVelMapper = JalsaVelMapper(eventDomainConverter, velvaRoMapper, peltaRixMapper,
        topPlayerMapper, featureFlipManager)
  }
}
