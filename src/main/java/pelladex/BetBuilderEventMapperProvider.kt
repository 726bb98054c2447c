/*
 * Dagger factory for BetBuilderEventMapper: it keeps providers of the mapper's three collaborators
 * and builds a fresh mapper from their current values on each get.
 */
package pelladex

import com.jaldavex.sdk.helpers.DateFormatUtils
import app.contestant.mapper.ContestantMapper
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceSource
import app.collections2.ScoreboardMapper

class BetBuilderEventMapperProvider(
    private val grpcScoreboardMapper: InstanceSource<ScoreboardMapper>,
    private val grpcContestantMapper: InstanceSource<ContestantMapper>,
    private val dateFormatter: InstanceSource<DateFormatUtils>
) :
    InstanceFactory<BetBuilderEventMapper> {

    /**
     * Each call asks every provider again and returns a new mapper; nothing is cached here.
     */
    override fun get(): BetBuilderEventMapper =
        Factory
            .createMapper(
                grpcScoreboardMapper = grpcScoreboardMapper.get(),
                grpcContestantMapper = grpcContestantMapper.get(),
                dateFormatter = dateFormatter.get()
            )

    companion object Factory {
        // Lets Java callers reach create as a static method of the provider class.
        @JvmStatic
        fun create(
            grpcScoreboardMapper: InstanceSource<ScoreboardMapper>,
            grpcContestantMapper: InstanceSource<ContestantMapper>,
            dateFormatter: InstanceSource<DateFormatUtils>
        ): BetBuilderEventMapperProvider =
            BetBuilderEventMapperProvider(grpcScoreboardMapper, grpcContestantMapper, dateFormatter)

        // Builds a mapper straight from resolved instances, for callers that need no provider.
        fun createMapper(
            grpcScoreboardMapper: ScoreboardMapper,
            grpcContestantMapper: ContestantMapper,
            dateFormatter: DateFormatUtils
        ): BetBuilderEventMapper =
            BetBuilderEventMapper(grpcScoreboardMapper, grpcContestantMapper, dateFormatter)
    }
}
