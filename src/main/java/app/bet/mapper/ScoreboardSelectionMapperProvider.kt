package app.bet.mapper

import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper

/**
 * Stores the two wrappers and only reads them when get runs.
 */
class ScoreboardSelectionMapperProvider(
    private val scoreboardMapper: n90.a_2<ScoreboardMapper>,
    private val contestantMapper: n90.a_2<ContestantMapper>,
) : n80.c_2<ScoreboardSelectionMapper> {
    /**
     * Every call resolves both wrappers and builds a new ScoreboardSelectionMapper.
     */
    override fun get(): ScoreboardSelectionMapper {
        return newInstance(scoreboardMapper.get(), contestantMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            scoreboardMapper: n90.a_2<ScoreboardMapper>,
            contestantMapper: n90.a_2<ContestantMapper>,
        ): ScoreboardSelectionMapperProvider {
            return ScoreboardSelectionMapperProvider(scoreboardMapper, contestantMapper)
        }

        /**
         * Takes already resolved mappers; get delegates here after calling get on each wrapper.
         */
        fun newInstance(
            scoreboardMapper: ScoreboardMapper,
            contestantMapper: ContestantMapper,
        ): ScoreboardSelectionMapper {
            return ScoreboardSelectionMapper(scoreboardMapper, contestantMapper)
        }
    }
}
