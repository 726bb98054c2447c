/*
 * Builds ScoreboardEventMapper instances for dependency injection. Each get() asks all three
 * providers for an instance and constructs a new mapper from them, so no mapper is cached here.
 * create wraps the providers into a factory, while newMapper builds a mapper directly from
 * instances the caller already holds.
 */
package app.scoreboard.mapping

import app.collections2.ScoreboardMapper
import app.contestant.mapper.ContestantMapper
import app.offering.market.OfferingDateMapper
import factory.Factory
import provider.Provider

class ScoreboardEventMapperFactory(
    private val contestantMapper: Provider<ContestantMapper>,
    private val scoreboardMapper: Provider<ScoreboardMapper>,
    private val offeringDateMapper: Provider<OfferingDateMapper>
) :
    Factory<ScoreboardEventMapper> {
    override fun get() = newMapper(contestantMapper.get(), scoreboardMapper.get(), offeringDateMapper.get())

    companion object {
        // Static on the JVM, so Java callers can call the factory method without the Companion
        // reference.
        @JvmStatic
        fun create(
            contestantMapper: Provider<ContestantMapper>,
            scoreboardMapper: Provider<ScoreboardMapper>,
            offeringDateMapper: Provider<OfferingDateMapper>
        ) = ScoreboardEventMapperFactory(contestantMapper, scoreboardMapper, offeringDateMapper)

        fun newMapper(
            contestantMapper: ContestantMapper,
            scoreboardMapper: ScoreboardMapper,
            offeringDateMapper: OfferingDateMapper
        ) = ScoreboardEventMapper(contestantMapper, scoreboardMapper, offeringDateMapper)
    }
}
