/*
 * Dagger factory that builds a MatchMarketMapper from two injected providers. create only stores
 * the providers. get takes one instance from each provider and passes both through
 * createMatchMarketMapper.
 */
package app.offering.mapping

import app.match.mapping2.MatchDomainMapper
import app.scoreboard.mapping2.EventScoreboardMapper
import javax.inject.Provider

class MatchMarketMapperProvider(private val eventDomainMapper: Provider<MatchDomainMapper>, private val cardEventDomainConverter: Provider<EventScoreboardMapper>) : dagger.internal.Factory<MatchMarketMapper> {
    companion object Factory {
        @JvmStatic
        fun create(eventDomainMapper: Provider<MatchDomainMapper>, cardEventDomainConverter: Provider<EventScoreboardMapper>): MatchMarketMapperProvider {
            return MatchMarketMapperProvider(eventDomainMapper, cardEventDomainConverter)
        }

        fun createMatchMarketMapper(eventDomainMapper: MatchDomainMapper, cardEventDomainConverter: EventScoreboardMapper): MatchMarketMapper {
            return MatchMarketMapper(eventDomainMapper, cardEventDomainConverter)
        }
    }

    /**
     * Each call makes a new MatchMarketMapper, and it asks both providers again, so whether the
     * mappers inside are shared depends on how the providers are bound.
     */
    override fun get(): MatchMarketMapper {
        return Factory.createMatchMarketMapper(eventDomainMapper.get(), cardEventDomainConverter.get())
    }
}
