/*
 * Builds CompetitionDtoMapper instances from two injected providers. Each get() call resolves both
 * providers at that moment and constructs a new mapper through newInstance, so this factory does
 * not cache or share mappers. create only wraps the providers, and newInstance is the plain
 * constructor path for callers that already hold the mappers.
 */
package app.cardevent

import app.match.mapping2.MatchDomainMapper
import app.sport.mapper.UnifiedSportDomainMapper
import dagger.internal.Factory
import provider.Provider

class CompetitionDtoMapperProvider(
    private val eventDomainMapper: Provider<MatchDomainMapper>,
    private val sportDomainMapper: Provider<UnifiedSportDomainMapper>,
) : Factory<CompetitionDtoMapper> {
    /**
     * The providers are resolved on every call rather than once, so each mapper gets whatever
     * instances the providers return at that time.
     */
    override fun get(): CompetitionDtoMapper {
        return newInstance(
            eventDomainMapper = eventDomainMapper.get(),
            sportDomainMapper = sportDomainMapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            eventDomainMapper: Provider<MatchDomainMapper>,
            sportDomainMapper: Provider<UnifiedSportDomainMapper>,
        ): CompetitionDtoMapperProvider {
            return CompetitionDtoMapperProvider(eventDomainMapper, sportDomainMapper)
        }

        fun newInstance(
            eventDomainMapper: MatchDomainMapper,
            sportDomainMapper: UnifiedSportDomainMapper,
        ): CompetitionDtoMapper {
            return CompetitionDtoMapper(eventDomainMapper, sportDomainMapper)
        }
    }
}
