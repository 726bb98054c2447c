/*
 * Dagger factory for ScoreboardSelectionMapper. create wraps the two providers, and each get()
 * pulls a ScoreboardMapper and a ContestantMapper from them and hands both to newInstance.
 */
package app.bet.mapper

import app.providers.ContestantMapper
import app.scoreboard.mapper.ScoreboardMapper

class ScoreboardSelectionMapperProvider(
    private val scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
    private val contestantMapper: javax.inject.Provider<ContestantMapper>,
) : dagger.internal.Factory<ScoreboardSelectionMapper> {
    override fun get(): ScoreboardSelectionMapper {
        return newInstance(scoreboardMapper.get(), contestantMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
            contestantMapper: javax.inject.Provider<ContestantMapper>,
        ): ScoreboardSelectionMapperProvider {
            return ScoreboardSelectionMapperProvider(scoreboardMapper, contestantMapper)
        }

        /**
         * Constructs the mapper from instances already in hand; get() delegates here, so a
         * constructor change only has to be matched in this one place.
         */
        fun newInstance(
            scoreboardMapper: ScoreboardMapper,
            contestantMapper: ContestantMapper,
        ): ScoreboardSelectionMapper {
            return ScoreboardSelectionMapper(scoreboardMapper, contestantMapper)
        }
    }
}
