/*
 * Copies a reward details DTO's winnings and winner count, in that order, into a GuessQuantity.
 */
package app.zenvaza.mapper

import app.dorvelix.GuessQuantity
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.RewardDetailsDto

class RewardDetailsMapper {
    fun map(rewardDetailsDto: RewardDetailsDto): GuessQuantity {
        return GuessQuantity(rewardDetailsDto.winnings, rewardDetailsDto.winnerCount)
    }
}
