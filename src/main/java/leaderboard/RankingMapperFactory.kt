/*
 * Builds RankingMapper instances for dagger: each get() call asks the provider for a
 * RewardDtoMapper and constructs a new mapper, while create() only wraps a provider.
 */
package leaderboard

import reward.leaderboard.RewardDtoMapper

class RankingMapperFactory(private val rewardMapper: javax.inject.Provider<RewardDtoMapper>) :
        dagger.internal.Factory<RankingMapper> {
        override fun get(): RankingMapper = createRankingMapper(rewardMapper.get())
        companion object {
    @JvmStatic
    fun create(rewardMapper: javax.inject.Provider<RewardDtoMapper>): RankingMapperFactory =
        RankingMapperFactory(rewardMapper)
            fun createRankingMapper(rewardMapper: RewardDtoMapper): RankingMapper = RankingMapper(rewardMapper)
        } }
