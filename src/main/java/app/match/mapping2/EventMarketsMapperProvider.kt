/*
 * Dagger-style factory that builds an EventMarketsMapper from two injected providers. get() pulls
 * a value from each provider on every call and passes both to newMapper, which calls the
 * constructor directly. create only wraps the providers in a new factory. No mapper is cached
 * here, so whether instances are shared depends on what the providers return.
 */
package app.match.mapping2

import app.calsalor.HotMarketMapper
import app.match.mapping.GroupMarketConverter

/**
 * Provides [EventMarketsMapper] instances.
 */
internal class EventMarketsMapperProvider(
    private val eventMarketConverter: javax.inject.Provider<GroupMarketConverter>,
    private val hotMarketMapper: javax.inject.Provider<HotMarketMapper>,
) : dagger.internal.Factory<EventMarketsMapper> {

    /**
     * Each call builds a new mapper instance.
     */
    override fun get(): EventMarketsMapper {
        val eventMarketConverter = this.eventMarketConverter.get()
        val hotMarketMapper = this.hotMarketMapper.get()
        return newMapper(
            eventMarketConverter = eventMarketConverter,
            hotMarketMapper = hotMarketMapper
        )
    }

    companion object {
        @JvmStatic
        fun create(
            eventMarketConverter: javax.inject.Provider<GroupMarketConverter>,
            hotMarketMapper: javax.inject.Provider<HotMarketMapper>
        ): EventMarketsMapperProvider {
            return EventMarketsMapperProvider(eventMarketConverter, hotMarketMapper)
        }

        /**
         * Builds a mapper from ready-made collaborators without going through providers.
         */
        fun newMapper(
            eventMarketConverter: GroupMarketConverter,
            hotMarketMapper: HotMarketMapper
        ): EventMarketsMapper {
            return EventMarketsMapper(
                eventMarketConverter = eventMarketConverter,
                hotMarketMapper = hotMarketMapper
            )
        }
    }
}
