/*
 * Builds BettingIncidentMapper instances for Dagger. It holds a javax.inject.Provider for each of
 * the mapper's five dependencies. On every get call it asks each provider for an instance and
 * hands them all to newInstance. The companion offers create, which wraps the providers in this
 * factory, and newInstance, which calls the mapper constructor directly.
 */
package evretix.mapper

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.BetsSettingsManager
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper

class BettingIncidentMapperProvider(
    private val scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
    private val contestantMapper: javax.inject.Provider<ContestantMapper>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
    private val missionCoreManager: javax.inject.Provider<MissionCoreManager>,
    private val betsSettingsManager: javax.inject.Provider<BetsSettingsManager>
) : dagger.internal.Factory<BettingIncidentMapper> {

  /**
   * Builds a new mapper on every call. Whether the dependencies are shared between mappers depends
   * on how each Provider is scoped.
   */
  public override fun `get`(): BettingIncidentMapper =
      newInstance(scoreboardMapper.`get`(), contestantMapper.`get`(), featureFlipManager.`get`(),
          missionCoreManager.`get`(), betsSettingsManager.`get`())

  public companion object {
    // @JvmStatic lets Java callers use create without going through Companion.
    @JvmStatic
    public fun create(
      scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
      contestantMapper: javax.inject.Provider<ContestantMapper>,
      featureFlipManager: javax.inject.Provider<FeatureFlipManager>,
      missionCoreManager: javax.inject.Provider<MissionCoreManager>,
      betsSettingsManager: javax.inject.Provider<BetsSettingsManager>
    ): BettingIncidentMapperProvider =
        BettingIncidentMapperProvider(scoreboardMapper, contestantMapper, featureFlipManager,
            missionCoreManager, betsSettingsManager)

    // Has no @JvmStatic, so Java code reaches it through the Companion instance.
    public fun newInstance(
      scoreboardMapper: ScoreboardMapper,
      contestantMapper: ContestantMapper,
      featureFlipManager: FeatureFlipManager,
      missionCoreManager: MissionCoreManager,
      betsSettingsManager: BetsSettingsManager
    ): BettingIncidentMapper = BettingIncidentMapper(
      scoreboardMapper,
      contestantMapper, featureFlipManager,
      missionCoreManager, betsSettingsManager)
  }
}
