package app.zenvaza.mapper

import n80.c_2
import javax.inject.Provider

class RewardMapperProvider(
    private val rewardTypeMapper: Provider<RewardTypeMapper>
) : c_2<RewardMapper> {

    /**
     * Every call obtains the type mapper again and returns a new RewardMapper.
     */
    override fun get() = newRewardMapper(rewardTypeMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(rewardTypeMapper: Provider<RewardTypeMapper>): RewardMapperProvider {
            return RewardMapperProvider(rewardTypeMapper)
        }

        fun newRewardMapper(rewardTypeMapper: RewardTypeMapper): RewardMapper = RewardMapper(rewardTypeMapper)
    }
}
