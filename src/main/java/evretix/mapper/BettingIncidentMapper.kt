/*
 * Converts betting incident DTOs into Incident models. For each DTO, the bet is turned into a bet
 * with missions using the five injected collaborators. The adjustment amount and the winnings each
 * become an Amount, with a scaled BigDecimal and a BonusType chosen by matching the unit string.
 * Incidents whose bet conversion yields null are dropped from the result.
 */
package evretix.mapper

import betting.bonus.Adjustment
import betting.bonus.Amount
import betting.bonus.BonusType
import betting.bonus.Incident
import com.jaldavex.feature.evretix.data.model.BettingIncidentDto
import com.jaldavex.match.data.api.bet.toBetWithMissions
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.user.settings.BetsSettingsManager
import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper

class BettingIncidentMapper(
    private val scoreboardMapper: ScoreboardMapper,
    private val contestantMapper: ContestantMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val missionCoreManager: MissionCoreManager,
    private val betsSettingsManager: BetsSettingsManager
) {
    // Unknown units fall back to cash.
    private fun findResultType(unit: String) =
        BonusType.entries.find { it.unit == unit } ?: BonusType.CASH

    /**
     * Returns null when toBetWithMissions yields null, and mapIncidents then skips that DTO. Every
     * incident passes cashoutMapper as null and isVirtual as true. Amount and winnings are
     * resolved separately, so each carries its own type.
     */
    private fun toScoreboardModel(dto: BettingIncidentDto) = dto.bet.toBetWithMissions(
        scoreboardMapper = scoreboardMapper,
        contestantMapper = contestantMapper,
        featureFlipManager = featureFlipManager,
        missionManager = missionCoreManager,
        betsSettingsManager = betsSettingsManager,
        cashoutMapper = null,
        isVirtual = true
    )?.let { betWithMissions ->
        Incident(
            approvalId = dto.approvalId,
            bet = betWithMissions,
            adjusment = Adjustment(
                amount = Amount(
                    dto.adjustment.amount.value.toBigDecimalWithScale(),
                    findResultType(dto.adjustment.amount.unit)
                ),
                winnings = Amount(
                    dto.adjustment.winnings.value.toBigDecimalWithScale(),
                    findResultType(dto.adjustment.winnings.unit)
                )
            )
        )
    }

    /**
     * Output keeps the input order minus skipped DTOs; an empty list gives an empty list.
     */
    fun mapIncidents(
        dtos: List<BettingIncidentDto>
    ) = dtos.mapNotNull { dto -> toScoreboardModel(dto) }
}
