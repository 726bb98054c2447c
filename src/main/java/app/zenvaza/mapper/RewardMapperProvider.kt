package app.zenvaza.mapper

import n80.c_2
import n90.a_2

class RewardMapperProvider(
    private val rewardTypeMapper: a_2<RewardTypeMapper>
) : c_2<RewardMapper> {

    /**
     * Every call obtains the type mapper again and returns a new RewardMapper.
     */
    override fun get() = newRewardMapper(rewardTypeMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(rewardTypeMapper: a_2<RewardTypeMapper>): RewardMapperProvider {
            return RewardMapperProvider(rewardTypeMapper)
        }

        fun newRewardMapper(rewardTypeMapper: RewardTypeMapper): RewardMapper = RewardMapper(rewardTypeMapper)
    }
}
