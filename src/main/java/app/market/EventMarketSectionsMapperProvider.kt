/*
 * Dagger factory for EventMarketSectionsMapper: create wraps the MarketMapper provider, and each
 * get() asks that provider for a mapper and passes it to newInstance, so every call builds a new
 * EventMarketSectionsMapper.
 */
package app.market

class EventMarketSectionsMapperProvider(
    private val eventMarketSingleMapper: javax.inject.Provider<MarketMapper>,
) : dagger.internal.Factory<EventMarketSectionsMapper> {
    override fun get(): EventMarketSectionsMapper {
        return newInstance(
            eventMarketSingleMapper = eventMarketSingleMapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(eventMarketSingleMapper: javax.inject.Provider<MarketMapper>): EventMarketSectionsMapperProvider =
            EventMarketSectionsMapperProvider(eventMarketSingleMapper)

        fun newInstance(eventMarketSingleMapper: MarketMapper): EventMarketSectionsMapper =
            EventMarketSectionsMapper(eventMarketSingleMapper)
    }
}
