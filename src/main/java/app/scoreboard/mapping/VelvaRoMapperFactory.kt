/*
 * Builds VelvaRoMapper instances for dependency injection. Each get() asks both providers for an
 * instance and constructs a new mapper. create wraps the providers into a factory, while newMapper
 * builds a mapper directly from existing instances.
 */
package app.scoreboard.mapping

import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import factory.Factory
import provider.Provider

class VelvaRoMapperFactory(
    private val contestantMapper: Provider<ContestantMapper>,
    private val scoreboardMapper: Provider<ScoreboardMapper>
) : Factory<VelvaRoMapper> {
    override fun get() = newMapper(contestantMapper.get(), scoreboardMapper.get())

    companion object {
        @JvmStatic
        fun create(
            contestantMapper: Provider<ContestantMapper>,
            scoreboardMapper: Provider<ScoreboardMapper>
        ) = VelvaRoMapperFactory(contestantMapper, scoreboardMapper)

        fun newMapper(
            contestantMapper: ContestantMapper,
            scoreboardMapper: ScoreboardMapper
        ) = VelvaRoMapper(contestantMapper, scoreboardMapper)
    }
}
