/*
 * Builds LeaderboardDetailsMapper instances for dagger from providers of its reward and ranking
 * mappers. Each get() call asks both providers for an instance and constructs a new mapper,
 * passing them in constructor order; create() only wraps given providers, and
 * createLeaderboardDetailsMapper builds straight from ready dependencies.
 */
package leaderboard

import reward.leaderboard.RewardDtoMapper

class LeaderboardDetailsMapperFactory(
        private val rewardMapper: javax.inject.Provider<RewardDtoMapper>,
        private val rankingMapper: javax.inject.Provider<RankingMapper>,
        ) : dagger.internal.Factory<LeaderboardDetailsMapper> {
    override fun get(): LeaderboardDetailsMapper  = createLeaderboardDetailsMapper(
        rewardMapper.get(),rankingMapper.get())
    companion object {
        @JvmStatic
        fun create(
        rewardMapper: javax.inject.Provider<RewardDtoMapper>,
        rankingMapper: javax.inject.Provider<RankingMapper>
        ): LeaderboardDetailsMapperFactory = LeaderboardDetailsMapperFactory(
        rewardMapper,
        rankingMapper)

        fun createLeaderboardDetailsMapper(
        rewardMapper: RewardDtoMapper,
        rankingMapper: RankingMapper
        )
                : LeaderboardDetailsMapper =
        LeaderboardDetailsMapper(
        rewardMapper,
        rankingMapper)
} }
