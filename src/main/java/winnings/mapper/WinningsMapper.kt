/*
 * Turns a winnings API response into the Winnings domain model. The total is passed through
 * orZero, and each bet is converted by toBetWithMissions using the mapper's six collaborators.
 * Display fields are read through null-safe chains.
 */
package winnings.mapper

import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import cashout.mapper.CashoutMapper
import com.jaldavex.feature.winnings.data.api.dto.WinningsDto
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.match.data.api.bet.toBetWithMissions
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.BetsSettingsRepository
import winnings.domain.Winnings

/**
 * The mapper holds its collaborators only to forward them to toBetWithMissions for every bet.
 */
class WinningsMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val contestantMapper: ContestantMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val missionManager: MissionCoreManager,
    private val betsSettingsManager: BetsSettingsRepository,
    private val cashoutMapper: CashoutMapper,
) {

    /**
     * Maps a DTO to the domain model.
     */
    fun map(dto: WinningsDto): Winnings {
        // Bets whose conversion returns null are dropped by mapNotNull, so the list can be shorter
        // than dto.bets. A null display makes the title, the tap number and all three sticker URLs
        // null. A null sticker makes only the three URLs null.
        return Winnings(
            totalWinnings = dto.totalWinnings.orZero(),
            bets = dto.bets
                .mapNotNull { betResponse ->
                    betResponse.toBetWithMissions(
                        scoreboardMapper = scoreboardMapper,
                        contestantMapper = contestantMapper,
                        featureFlipManager = featureFlipManager,
                        missionManager = missionManager,
                        betsSettingsManager = betsSettingsManager,
                        cashoutMapper = cashoutMapper,
                    )
                },
            confettiText = dto.display?.title,
            tapNumber = dto.display?.tapNumber,
            apparitionUrl = dto.display?.sticker?.apparitionUrl,
            loopUrl = dto.display?.sticker?.loopUrl,
            imageUrl = dto.display?.sticker?.imageUrl,
        )
    }
}
