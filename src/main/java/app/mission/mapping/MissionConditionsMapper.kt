/*
 * Copies mission eligibility conditions from the DTO into the model one to one, without validation
 * or defaults. This covers stake, odds, selection count, match, sport and competition ids, bet
 * flags, deposit amount and eligible games count.
 */
package app.mission.mapping

import com.jaldavex.mission.dto.MissionConditionsDto
import com.jaldavex.mission.model.MissionConditions

fun MissionConditionsDto.toMissionConditions(): MissionConditions {
    return MissionConditions(
        minStake = minStake,
        minOdds = minOdds,
        minSelectionsCount = minSelectionsCount,
        matchIds = matchIds,
        sportIds = sportIds,
        competitionIds = competitionIds,
        hasPlacedBet = hasPlacedBet,
        isLiveBet = isLiveBet,
        isFreebet = isFreebet,
        minimumDepositAmount = minimumDepositAmount,
        eligibleGamesCount = eligibleGamesCount
    )
}
