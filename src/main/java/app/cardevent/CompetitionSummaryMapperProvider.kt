/*
 * Factory for CompetitionSummaryMapper that holds a single provider. Each get() resolves the
 * provider and builds a new mapper through newInstance; create only stores the provider.
 */
package app.cardevent

import app.match.mapping2.MatchDomainMapper
import dagger.internal.Factory
import provider.Provider

class CompetitionSummaryMapperProvider(
    private val eventDomainMapper: Provider<MatchDomainMapper>,
) : Factory<CompetitionSummaryMapper> {
    /**
     * A new mapper is built on every call, with the match mapper taken from the provider at that
     * time.
     */
    override fun get(): CompetitionSummaryMapper {
        return newInstance(
            eventDomainMapper = eventDomainMapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            eventDomainMapper: Provider<MatchDomainMapper>,
        ): CompetitionSummaryMapperProvider {
            return CompetitionSummaryMapperProvider(eventDomainMapper)
        }

        fun newInstance(
            eventDomainMapper: MatchDomainMapper,
        ): CompetitionSummaryMapper {
            return CompetitionSummaryMapper(eventDomainMapper)
        }
    }
}
