/*
 * Implements Dagger's Factory for the unified competition mapper. create stores providers for the
 * five mappers the domain mapper needs. get() resolves each provider at call time and hands the
 * results to newInstance, which calls the constructor, so each get() returns a new mapper. Whether
 * the inner mappers are shared between those instances depends on what the providers return.
 */
package app.cardevent

import app.match.mapping2.EventMapper
import app.sport.mapper.CompetitionEventLightMapper
import app.sport.mapper.CountryMapper
import app.sport.mapper.UnifiedSportMapper
import app.ufc.mapper.ImgArenaMapper
import dagger.internal.Factory
import javax.inject.Provider

class UnifiedCompetitionDomainMapperProvider (
    private val eventDomainConverter: Provider<EventMapper>,
    private val imgArenaDomainMapper: Provider<ImgArenaMapper>,
    private val countryDomainMapper: Provider<CountryMapper>,
    private val unifiedSportDomainMapper: Provider<UnifiedSportMapper>,
    private val competitionEventLightDomainMapper : Provider<CompetitionEventLightMapper>

    ): Factory<UnifiedCompetitionDomainMapper> {
    /**
     * Arguments follow the constructor's order: event, img arena, country, unified sport, then
     * light event mapper. Each has a different type, so a reordering fails to compile instead of
     * silently mismatching.
     */
    override fun get(): UnifiedCompetitionDomainMapper =
        newInstance(
            eventDomainConverter.get(),
            imgArenaDomainMapper.get(),
            countryDomainMapper.get(),
            unifiedSportDomainMapper.get(),
            competitionEventLightDomainMapper.get()
        )

    companion object {
        @JvmStatic
        fun create(
            eventDomainConverter: Provider<EventMapper>,
            imgArenaDomainMapper: Provider<ImgArenaMapper>,
            countryDomainMapper: Provider<CountryMapper>,
            unifiedSportDomainMapper: Provider<UnifiedSportMapper>,
            competitionEventLightDomainMapper: Provider<CompetitionEventLightMapper>
        ): UnifiedCompetitionDomainMapperProvider = UnifiedCompetitionDomainMapperProvider(
            eventDomainConverter,
            imgArenaDomainMapper,
            countryDomainMapper,
            unifiedSportDomainMapper,
            competitionEventLightDomainMapper
        )

        // Builds the mapper directly from ready instances and bypasses the providers, for callers
        // that already hold the dependencies.
        fun newInstance(
            eventDomainConverter: EventMapper,
            imgArenaDomainMapper: ImgArenaMapper,
            countryDomainMapper: CountryMapper,
            unifiedSportDomainMapper: UnifiedSportMapper,
            competitionEventLightDomainMapper: CompetitionEventLightMapper
        ): UnifiedCompetitionDomainMapper = UnifiedCompetitionDomainMapper(
            eventDomainConverter,
            imgArenaDomainMapper,
            countryDomainMapper,
            unifiedSportDomainMapper,
            competitionEventLightDomainMapper
        )
    }
}
