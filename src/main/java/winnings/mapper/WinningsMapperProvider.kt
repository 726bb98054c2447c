/*
 * Dagger factory for WinningsMapper. The six constructor providers are stored unresolved. Each
 * call to get resolves every provider and hands the instances to createMapper, which calls the
 * WinningsMapper constructor, so every get returns a new mapper. Calling create only wraps the
 * providers. Arguments are passed by position, but all six types differ, so a swapped argument
 * fails to compile rather than sending a dependency to the wrong slot.
 */
package winnings.mapper

import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import cashout.mapper.CashoutMapper
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.BetsSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider

class WinningsMapperProvider(
    private val scoreboardMapper: Provider<ScoreboardMapper>,
    private val contestantMapper: Provider<ContestantMapper>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val missionManager: Provider<MissionCoreManager>,
    private val betsSettingsManager: Provider<BetsSettingsRepository>,
    private val cashoutMapper: Provider<CashoutMapper>
) : Factory<WinningsMapper> {
    /**
     * Providers are resolved in declaration order. Whether each one returns a shared or a fresh
     * dependency depends on how that Provider is bound.
     */
    override fun get(): WinningsMapper {
        return createMapper(
            scoreboardMapper.get(),
            contestantMapper.get(),
            featureFlipManager.get(),
            missionManager.get(),
            betsSettingsManager.get(),
            cashoutMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            scoreboardMapper: Provider<ScoreboardMapper>,
            contestantMapper: Provider<ContestantMapper>,
            featureFlipManager: Provider<FeatureFlipManager>,
            missionManager: Provider<MissionCoreManager>,
            betsSettingsManager: Provider<BetsSettingsRepository>,
            cashoutMapper: Provider<CashoutMapper>
        ): WinningsMapperProvider {
            return WinningsMapperProvider(
                scoreboardMapper,
                contestantMapper,
                featureFlipManager,
                missionManager,
                betsSettingsManager,
                cashoutMapper
            )
        }

        fun createMapper(
            scoreboardMapper: ScoreboardMapper,
            contestantMapper: ContestantMapper,
            featureFlipManager: FeatureFlipManager,
            missionManager: MissionCoreManager,
            betsSettingsManager: BetsSettingsRepository,
            cashoutMapper: CashoutMapper
        ): WinningsMapper {
            return WinningsMapper(
                scoreboardMapper,
                contestantMapper,
                featureFlipManager,
                missionManager,
                betsSettingsManager,
                cashoutMapper
            )
        }
    }
}
