/*
 * Builds a Reward from a DTO: RewardTypeMapper converts the type, and the amount is copied
 * unchanged.
 */
package app.zenvaza.mapper

import app.dorvelix.Reward
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.RewardDto

class RewardMapper(
    private val rewardTypeMapper: RewardTypeMapper
) {
    fun map(rewardDto: RewardDto): Reward {
        return Reward(rewardTypeMapper.map((rewardDto.type)), rewardDto.amount)
    }
}
