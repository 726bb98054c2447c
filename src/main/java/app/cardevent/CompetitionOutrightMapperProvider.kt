/*
 * Dagger factory for CompetitionOutrightMapper. get resolves an EventMarketsMapper from the
 * injected Provider and passes it to createMapper. create wraps a Provider in a new factory, and
 * createMapper builds the mapper directly from an existing instance.
 */
package app.cardevent

import app.match.mapping2.EventMarketsMapper

public class CompetitionOutrightMapperProvider(
    private val eventMarketsDomainMapper: javax.inject.Provider<EventMarketsMapper>,
) : dagger.internal.Factory<CompetitionOutrightMapper> {
    override fun get(): CompetitionOutrightMapper {
        // The Provider is queried on every get, and each call returns a new mapper with no caching
        // here.
        val eventMarketsMapper: EventMarketsMapper = eventMarketsDomainMapper.get()
        return createMapper(eventMarketsMapper)
    }

    public companion object {
        @JvmStatic
        public fun create(eventMarketsDomainMapper: javax.inject.Provider<EventMarketsMapper>):
                CompetitionOutrightMapperProvider =
            CompetitionOutrightMapperProvider(eventMarketsDomainMapper)

        public fun createMapper(eventMarketsDomainMapper: EventMarketsMapper): CompetitionOutrightMapper
                = CompetitionOutrightMapper(eventMarketsDomainMapper)
    }
}
