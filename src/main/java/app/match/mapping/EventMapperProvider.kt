/*
 * Builds EventMapper instances from four javax.inject Providers, for use as a Dagger Factory. get
 * resolves each provider when it is called and passes the results to newInstance. create only
 * wraps the providers, and newInstance builds a mapper directly from concrete collaborators.
 */
package app.match.mapping

import app.bets.codes.CodeMapper
import app.providers.ContestantMapper
import dagger.internal.Factory
import app.ufc.mapper.ImgArenaMapper
import javax.inject.Provider
import app.scoreboard.mapper.ScoreboardMapper

class EventMapperProvider(
    private val scoreboardMapper: Provider<ScoreboardMapper>,
    private val contestantMapper: Provider<ContestantMapper>,
    private val imgArenaDomainMapper: Provider<ImgArenaMapper>,
    private val betRadarWidgetEventTypeMapper: Provider<CodeMapper>,
) : Factory<EventMapper> {
    /**
     * Every call resolves all four providers again and returns a new EventMapper. Whether the
     * collaborators are shared between calls depends on how each provider is scoped.
     */
    override fun get(): EventMapper = newInstance(
        scoreboardMapper.get(),
        contestantMapper.get(),
        imgArenaDomainMapper.get(),
        betRadarWidgetEventTypeMapper.get()
    )

    companion object {
        // @JvmStatic lets Java callers use EventMapperProvider.create(...) without going through
        // Companion.
        @JvmStatic
        fun create(
            scoreboardMapper: Provider<ScoreboardMapper>,
            contestantMapper: Provider<ContestantMapper>,
            imgArenaDomainMapper: Provider<ImgArenaMapper>,
            betRadarWidgetEventTypeMapper: Provider<CodeMapper>
        ): EventMapperProvider = EventMapperProvider(
            scoreboardMapper,
            contestantMapper,
            imgArenaDomainMapper,
            betRadarWidgetEventTypeMapper
        )

        // Skips the providers entirely, which is useful where the collaborators are already built.
        fun newInstance(
            scoreboardMapper: ScoreboardMapper,
            contestantMapper: ContestantMapper,
            imgArenaDomainMapper: ImgArenaMapper,
            betRadarWidgetEventTypeMapper: CodeMapper
        ): EventMapper = EventMapper(
            scoreboardMapper,
            contestantMapper,
            imgArenaDomainMapper,
            betRadarWidgetEventTypeMapper
        )
    }
}
