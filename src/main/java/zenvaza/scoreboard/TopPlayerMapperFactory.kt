/*
 * Supplies ProtoTopPlayerMapper instances for dependency injection through the Dagger Factory
 * interface. It keeps three providers, resolves them only inside get, and passes the results to
 * createMapper; the static create method wraps the providers into a factory. The class is
 * internal, so only its own module can build it.
 */
package zenvaza.scoreboard

import app.collections2.ScoreboardMapper
import app.offering.market.ImageUrls
import app.offering.market.OfferingDateMapper

internal class TopPlayerMapperFactory(
    private val scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
    private val jerseyBackgroundOverlayMapper: javax.inject.Provider<ImageUrls>,
    private val offeringDateMapper: javax.inject.Provider<OfferingDateMapper>
) : dagger.internal.Factory<ProtoTopPlayerMapper> {

    /**
     * A new mapper is built on every call from whatever the providers return at that moment; no
     * instance is reused.
     */
    override fun get(): ProtoTopPlayerMapper {
        return createMapper(
            scoreboardMapper.get(),
            jerseyBackgroundOverlayMapper.get(),
            offeringDateMapper.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            scoreboardMapper: javax.inject.Provider<ScoreboardMapper>,
            jerseyBackgroundOverlayMapper: javax.inject.Provider<ImageUrls>,
            offeringDateMapper: javax.inject.Provider<OfferingDateMapper>
        ): TopPlayerMapperFactory {
            return TopPlayerMapperFactory(
                scoreboardMapper,
                jerseyBackgroundOverlayMapper,
                offeringDateMapper
            )
        }

        /**
         * Lets callers that already hold the dependencies build the mapper without going through
         * providers.
         */
        fun createMapper(
            scoreboardMapper: ScoreboardMapper,
            jerseyBackgroundOverlayMapper: ImageUrls,
            offeringDateMapper: OfferingDateMapper
        ): ProtoTopPlayerMapper {
            return ProtoTopPlayerMapper(
                scoreboardMapper,
                jerseyBackgroundOverlayMapper,
                offeringDateMapper
            )
        }
    }
}
