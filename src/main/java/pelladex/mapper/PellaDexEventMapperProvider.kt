package pelladex.mapper

import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper
import lazy.LazyInstance
import provider.Provider

class PellaDexEventMapperProvider(
    private val scoreboardMapper: Provider<ScoreboardMapper>,
    private val contestantMapper: Provider<ContestantMapper>
) : LazyInstance<PellaDexEventMapper> {

    /**
     * Both dependencies are read from their providers on every call, and a new mapper is built
     * each time.
     */
    override fun get(): PellaDexEventMapper =
        createPellaDexEventMapper(scoreboardMapper.get(), contestantMapper.get())

    companion object {
        // JvmStatic lets Java callers call create on the class itself.
        @JvmStatic
        fun create(
            scoreboardMapper: Provider<ScoreboardMapper>,
            contestantMapper: Provider<ContestantMapper>
        ) = PellaDexEventMapperProvider(scoreboardMapper, contestantMapper)

        fun createPellaDexEventMapper(
            scoreboardMapper: ScoreboardMapper,
            contestantMapper: ContestantMapper
        ) = PellaDexEventMapper(scoreboardMapper, contestantMapper)
    }
}
