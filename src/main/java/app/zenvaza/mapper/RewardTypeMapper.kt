/*
 * Maps DTO reward types to BetType one-to-one; with no else branch, each new type must get a
 * branch here before this compiles.
 */
package app.zenvaza.mapper

import app.zenvaza.dto.RewardType
import app.dorvelix.BetType

class RewardTypeMapper {
    fun map(rewardTypeDto: RewardType): BetType {
        return when (rewardTypeDto) {
            RewardType.REAL_MONEY -> BetType.REAL_MONEY
            RewardType.FREEBET -> BetType.FREEBET
        }
    }
}
