/*
 * Supplies BetBuilderEventMapper instances for dependency injection. get() resolves both mapper
 * providers at the moment it is called and passes the results to the companion's factory, which
 * builds a new mapper each time. create wraps two providers in this class, and
 * createBetBuilderEventMapper builds a mapper from mappers that are already resolved.
 */
package pelladex.mapper

import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import lazy.LazyInstance
import provider.Provider

class BetBuilderEventMapperProvider(
    private val scoreboardMapper: Provider<ScoreboardMapper>,
    private val contestantMapper: Provider<ContestantMapper>
) : LazyInstance<BetBuilderEventMapper> {

    /**
     * Each call gets the mappers from the providers again, so the new mapper uses whatever
     * instances the providers return at that moment.
     */
    override fun get(): BetBuilderEventMapper =
        createBetBuilderEventMapper(scoreboardMapper.get(), contestantMapper.get())

    companion object {
        @JvmStatic
        fun create(
            scoreboardMapper: Provider<ScoreboardMapper>,
            contestantMapper: Provider<ContestantMapper>
        ) = BetBuilderEventMapperProvider(scoreboardMapper, contestantMapper)

        fun createBetBuilderEventMapper(
            scoreboardMapper: ScoreboardMapper,
            contestantMapper: ContestantMapper
        ) = BetBuilderEventMapper(scoreboardMapper, contestantMapper)
    }
}
