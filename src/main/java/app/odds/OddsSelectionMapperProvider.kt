/*
 * Dagger-style factory for OddsSelectionMapper that holds providers for its two dependencies. It
 * resolves them only when get() is called and builds a new mapper each time.
 */
package app.odds

import dagger.internal.Factory
import inject.Provider

public class OddsSelectionMapperProvider(
    private val oddsViewStateConverter: Provider<OddsViewStateConverter>,
    private val oddsShapeConverter: Provider<OddsAlignmentCalculator>,
) : Factory<OddsSelectionMapper> {
    public override fun get(): OddsSelectionMapper {
        return createMapper(
            oddsViewStateConverter.get(),
            oddsShapeConverter.get(),
        )
    }

    public companion object {
        /**
         * Static entry point that only wraps the providers, so nothing is resolved until get().
         */
        @JvmStatic
        public fun create(
            oddsViewStateConverter: Provider<OddsViewStateConverter>,
            oddsShapeConverter: Provider<OddsAlignmentCalculator>,
        ): OddsSelectionMapperProvider {
            return OddsSelectionMapperProvider(oddsViewStateConverter, oddsShapeConverter)
        }

        /**
         * Builds a mapper straight from already-resolved dependencies; get() routes through here.
         */
        public fun createMapper(
            oddsViewStateConverter: OddsViewStateConverter,
            oddsShapeConverter: OddsAlignmentCalculator,
        ): OddsSelectionMapper {
            return OddsSelectionMapper(oddsViewStateConverter, oddsShapeConverter)
        }
    }
}
