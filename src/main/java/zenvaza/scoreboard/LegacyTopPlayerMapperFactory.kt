package zenvaza.scoreboard

import app.offering.market.ImageUrls
import app.scoreboard.mapper.ScoreboardMapper

/**
 * Returns a new LegacyTopPlayerMapper on every get(), taking both dependencies from their
 * providers.
 */
class LegacyTopPlayerMapperFactory(
    private val scoreboardMapper: n90.a_2<ScoreboardMapper>,
    private val jerseyBackgroundOverlayMapper: n90.a_2<ImageUrls>,
) : n80.c_2<LegacyTopPlayerMapper> {

    override fun get(): LegacyTopPlayerMapper {
        return createMapper(
            scoreboardMapper.get(),
            jerseyBackgroundOverlayMapper.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            scoreboardMapper: n90.a_2<ScoreboardMapper>,
            jerseyBackgroundOverlayMapper: n90.a_2<ImageUrls>,
        ): LegacyTopPlayerMapperFactory {
            return LegacyTopPlayerMapperFactory(
                scoreboardMapper,
                jerseyBackgroundOverlayMapper
            )
        }

        /**
         * Constructs the mapper from dependencies that are already resolved, with no providers
         * involved.
         */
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
