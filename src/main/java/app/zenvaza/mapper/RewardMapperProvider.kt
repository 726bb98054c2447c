/*
 * Dagger factory for RewardMapper: create wraps a RewardTypeMapper provider, and every get call
 * resolves that provider and builds a new RewardMapper through newRewardMapper.
 */
package app.zenvaza.mapper

import javax.inject.Provider

class RewardMapperProvider(
    private val rewardTypeMapper: Provider<RewardTypeMapper>
) : dagger.internal.Factory<RewardMapper> {

    override fun get() = newRewardMapper(rewardTypeMapper.get())

    companion object Factory {
        @JvmStatic
        fun create(rewardTypeMapper: Provider<RewardTypeMapper>): RewardMapperProvider {
            return RewardMapperProvider(rewardTypeMapper)
        }

        fun newRewardMapper(rewardTypeMapper: RewardTypeMapper): RewardMapper = RewardMapper(rewardTypeMapper)
    }
}
