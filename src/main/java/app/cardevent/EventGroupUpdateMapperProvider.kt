/*
 * Factory for EventGroupUpdateMapper that holds providers for the market mapper and the
 * notification updater. get() resolves both providers on each call and passes them to newInstance,
 * which builds a fresh mapper. create stores the providers without resolving them, so neither
 * dependency is obtained until get() runs.
 */
package app.cardevent

import app.match.mapping2.EventMarketsMapper2
import app.offering.market.MarketNotificationUpdater
import dagger.internal.Factory
import provider.Provider

class EventGroupUpdateMapperProvider(
    private val eventGroupMarketMapper: Provider<EventMarketsMapper2>,
    private val marketNotificationUpdater: Provider<MarketNotificationUpdater>,
) : Factory<EventGroupUpdateMapper> {
    /**
     * No instance is kept between calls, so each caller gets its own mapper built with the
     * provider results current at that moment.
     */
    override fun get(): EventGroupUpdateMapper {
        return newInstance(
            eventGroupMarketMapper = eventGroupMarketMapper.get(),
            marketNotificationUpdater = marketNotificationUpdater.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            eventGroupMarketMapper: Provider<EventMarketsMapper2>,
            marketNotificationUpdater: Provider<MarketNotificationUpdater>,
        ): EventGroupUpdateMapperProvider {
            return EventGroupUpdateMapperProvider(eventGroupMarketMapper, marketNotificationUpdater)
        }

        fun newInstance(
            eventGroupMarketMapper: EventMarketsMapper2,
            marketNotificationUpdater: MarketNotificationUpdater,
        ): EventGroupUpdateMapper {
            // The arguments are passed in constructor order: the market mapper first, then the
            // notification updater.
            return EventGroupUpdateMapper(eventGroupMarketMapper, marketNotificationUpdater)
        }
    }
}
