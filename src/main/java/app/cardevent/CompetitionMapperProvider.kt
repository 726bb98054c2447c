/*
 * Factory for CompetitionMapper that holds providers for the match mapper and the card-event
 * converter. get() resolves both providers on each call and builds a new CompetitionMapper through
 * newInstance. create wraps the providers without resolving them, so no mapper is built until
 * get() is called.
 */
package app.cardevent

import app.match.mapping2.MatchDomainMapper
import dagger.internal.Factory
import provider.Provider

class CompetitionMapperProvider(
    private val eventDomainMapper: Provider<MatchDomainMapper>,
    private val competitionCardDomainConverter: Provider<CardEventDomainMapper>,
) : Factory<CompetitionMapper> {
    /**
     * Each call produces a separate CompetitionMapper; nothing is cached between calls.
     */
    override fun get(): CompetitionMapper {
        return newInstance(
            eventDomainMapper = eventDomainMapper.get(),
            competitionCardDomainConverter = competitionCardDomainConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            eventDomainMapper: Provider<MatchDomainMapper>,
            competitionCardDomainConverter: Provider<CardEventDomainMapper>,
        ): CompetitionMapperProvider {
            return CompetitionMapperProvider(eventDomainMapper, competitionCardDomainConverter)
        }

        fun newInstance(
            eventDomainMapper: MatchDomainMapper,
            competitionCardDomainConverter: CardEventDomainMapper,
        ): CompetitionMapper {
            return CompetitionMapper(eventDomainMapper, competitionCardDomainConverter)
        }
    }
}
