/*
 * Supplies LegacyTopPlayerMapper instances for dependency injection through the Dagger Factory
 * interface. It holds providers rather than instances, resolves both only when get is called, and
 * hands the results to createMapper, which both get and direct callers use.
 */
package zenvaza.scoreboard

import app.offering.market.ImageUrls
import app.scoreboard.mapper.ScoreboardMapper

class LegacyTopPlayerMapperFactory(
    private val scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
    private val jerseyBackgroundOverlayMapper: javax.inject.Provider<ImageUrls>,
) : dagger.internal.Factory<LegacyTopPlayerMapper> {

    /**
     * Each call pulls fresh values from both providers and returns a new mapper; nothing is cached
     * here.
     */
    override fun get(): LegacyTopPlayerMapper {
        return createMapper(
            scoreboardMapper.get(),
            jerseyBackgroundOverlayMapper.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
            jerseyBackgroundOverlayMapper: javax.inject.Provider<ImageUrls>,
        ): LegacyTopPlayerMapperFactory {
            return LegacyTopPlayerMapperFactory(
                scoreboardMapper,
                jerseyBackgroundOverlayMapper
            )
        }

        fun createMapper(
            scoreboardMapper: ScoreboardMapper,
            jerseyBackgroundOverlayMapper: ImageUrls
        ): LegacyTopPlayerMapper {
            return LegacyTopPlayerMapper(
                scoreboardMapper,
                jerseyBackgroundOverlayMapper
            )
        }
    }

}
