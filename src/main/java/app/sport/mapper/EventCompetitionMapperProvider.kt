package app.sport.mapper

import n80.c_2
import n90.a_2

class EventCompetitionMapperProvider(
        private val unifiedSportMapperProvider: a_2<UnifiedSportMapper>,
        private val countryMapperProvider: a_2<CountryMapper>,
        private val competitionInfoMapperProvider: a_2<CompetitionInfoMapper>
) : c_2<EventCompetitionMapper> {

    /**
     * Each call resolves all three dependencies from their own providers and builds a new mapper,
     * so no mapper instance is cached here.
     */
    override fun get(): EventCompetitionMapper = Factory.createMapper(
            unifiedSportMapper = unifiedSportMapperProvider.get(),
            countryMapper = countryMapperProvider.get(),
            competitionInfoMapper = competitionInfoMapperProvider.get()
    )
  
    companion object Factory {

        // Only wraps the providers. Nothing is resolved or built until get is called.
        @JvmStatic
        fun create(
                unifiedSportMapperProvider: a_2<UnifiedSportMapper>,
                countryMapperProvider: a_2<CountryMapper>,
                competitionInfoMapperProvider: a_2<CompetitionInfoMapper>
        ) = EventCompetitionMapperProvider(
                unifiedSportMapperProvider,
                countryMapperProvider,
                competitionInfoMapperProvider
        )

        fun createMapper(
                unifiedSportMapper: UnifiedSportMapper,
                countryMapper: CountryMapper,
                competitionInfoMapper: CompetitionInfoMapper
        ) = EventCompetitionMapper(
                unifiedSportMapper,
                countryMapper,
                competitionInfoMapper
        )
    }
}
