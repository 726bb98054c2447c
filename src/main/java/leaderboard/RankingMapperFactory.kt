package leaderboard

import reward.leaderboard.RewardDtoMapper

class RankingMapperFactory(private val rewardMapper: n90.a_2<RewardDtoMapper>) :
        dagger.internal.Factory<RankingMapper> {
        /**
         * Builds a new RankingMapper on every call, fetching the reward mapper from its provider
         * each time.
         */
        override fun get(): RankingMapper = createRankingMapper(rewardMapper.get())
        companion object {
    @JvmStatic
    fun create(rewardMapper: n90.a_2<RewardDtoMapper>): RankingMapperFactory =
        RankingMapperFactory(rewardMapper)
            fun createRankingMapper(rewardMapper: RewardDtoMapper): RankingMapper = RankingMapper(rewardMapper)
        } }
