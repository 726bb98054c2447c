/*
 * Copies the poker free-ticket bonus fields from the DTO into the PokerBonus model one to one,
 * without renaming or defaults.
 */
package app.mission.mapping

import com.jaldavex.mission.dto.PokerBonusDto
import com.jaldavex.mission.model.PokerBonus

fun PokerBonusDto.toPokerBonus(): PokerBonus {
    return PokerBonus(
        freeticketAmount = freeticketAmount,
        freeticketMaxStake = freeticketMaxStake,
        freeticketGameId = freeticketGameId,
        freeticketRewardId = freeticketRewardId,
        freeticketShareLiquidity = freeticketShareLiquidity
    )
}
