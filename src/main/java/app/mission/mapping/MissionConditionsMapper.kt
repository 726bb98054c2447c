package app.mission.mapping

import com.jaldavex.mission.dto.MissionConditionsDto
import com.jaldavex.mission.model.MissionConditions

/**
 * Renames into domain terms: minStake becomes minimumBetPrice, and the id lists become matches,
 * sports and competitions.
 */
fun MissionConditionsDto.toMissionConditions(): MissionConditions {
    return MissionConditions(
        minimumBetPrice = minStake,
        minimumOdd = minOdds,
        minimumSelections = minSelectionsCount,
        matches = matchIds,
        sports = sportIds,
        competitions = competitionIds,
        hasPlacedBet = hasPlacedBet,
        isLiveBet = isLiveBet,
        isFreeBet = isFreebet,
        minimumDepositAmount = minimumDepositAmount,
        eligibleGamesCount = eligibleGamesCount
    )
}
