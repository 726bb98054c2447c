package evretix.mapper

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.BetsSettingsManager
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper

/**
 * Holds one supplier per dependency and resolves them only when get() is called, not at
 * construction.
 */
class EvreTixMapperProvider(
    private val scoreboardMapper: n90.a_2<ScoreboardMapper>,
    private val contestantMapper: n90.a_2<ContestantMapper>,
    private val featureFlipManager: n90.a_2<FeatureFlipManager>,
    private val missionCoreManager: n90.a_2<MissionCoreManager>,
    private val betsSettingsManager: n90.a_2<BetsSettingsManager>
) : n80.c_2<EvreTixMapper> {

  /**
   * Calls get() on all five holders on every call, so each call returns a new
   * EvreTixMapper.
   */
  public override fun `get`(): EvreTixMapper =
      newInstance(scoreboardMapper.`get`(), contestantMapper.`get`(), featureFlipManager.`get`(),
          missionCoreManager.`get`(), betsSettingsManager.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      scoreboardMapper: n90.a_2<ScoreboardMapper>,
      contestantMapper: n90.a_2<ContestantMapper>,
      featureFlipManager: n90.a_2<FeatureFlipManager>,
      missionCoreManager: n90.a_2<MissionCoreManager>,
      betsSettingsManager: n90.a_2<BetsSettingsManager>
    ): EvreTixMapperProvider =
        EvreTixMapperProvider(scoreboardMapper, contestantMapper, featureFlipManager,
            missionCoreManager, betsSettingsManager)

    // Takes already resolved dependencies and passes them to the mapper's constructor in the same
    // order.
    public fun newInstance(
      scoreboardMapper: ScoreboardMapper,
      contestantMapper: ContestantMapper,
      featureFlipManager: FeatureFlipManager,
      missionCoreManager: MissionCoreManager,
      betsSettingsManager: BetsSettingsManager
    ): EvreTixMapper = EvreTixMapper(
      scoreboardMapper,
      contestantMapper, featureFlipManager,
      missionCoreManager, betsSettingsManager)
  }
}
