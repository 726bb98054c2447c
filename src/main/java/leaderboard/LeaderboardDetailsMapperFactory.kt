package leaderboard

import reward.leaderboard.RewardDtoMapper

class LeaderboardDetailsMapperFactory(
        private val rewardMapper: n90.a_2<RewardDtoMapper>,
        private val rankingMapper: n90.a_2<RankingMapper>,
        ) : dagger.internal.Factory<LeaderboardDetailsMapper> {
    /**
     * Each call builds a new mapper, resolving both dependencies through their providers at that
     * moment.
     */
    override fun get(): LeaderboardDetailsMapper  = createLeaderboardDetailsMapper(
        rewardMapper.get(),rankingMapper.get())
    companion object {
        @JvmStatic
        fun create(
        rewardMapper: n90.a_2<RewardDtoMapper>,
        rankingMapper: n90.a_2<RankingMapper>
        ): LeaderboardDetailsMapperFactory = LeaderboardDetailsMapperFactory(
        rewardMapper,
        rankingMapper)

        // Builds the mapper directly from instances that are already resolved, without going
        // through providers.
        fun createLeaderboardDetailsMapper(
        rewardMapper: RewardDtoMapper,
        rankingMapper: RankingMapper
        )
                : LeaderboardDetailsMapper =
        LeaderboardDetailsMapper(
        rewardMapper,
        rankingMapper)
} }
