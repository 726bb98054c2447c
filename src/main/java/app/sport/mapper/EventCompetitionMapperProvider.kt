/*
 * Dagger factory for EventCompetitionMapper. get resolves the sport, country and competition-info
 * mappers from their providers and hands them to the companion's createMapper.
 */
package app.sport.mapper

import javax.inject.Provider

/**
 * The constructor order of the three providers must match the parameter order of create, because
 * they are passed positionally.
 */
class EventCompetitionMapperProvider(
        private val unifiedSportMapperProvider: Provider<UnifiedSportMapper>,
        private val countryMapperProvider: Provider<CountryMapper>,
        private val competitionInfoMapperProvider: Provider<CompetitionInfoMapper>
) : dagger.internal.Factory<EventCompetitionMapper> {

    /**
     * Named arguments bind each resolved dependency to the right createMapper parameter.
     */
    override fun get(): EventCompetitionMapper = Factory.createMapper(
            unifiedSportMapper = unifiedSportMapperProvider.get(),
            countryMapper = countryMapperProvider.get(),
            competitionInfoMapper = competitionInfoMapperProvider.get()
    )
  
    /**
     * The companion keeps construction in one place, so get and external callers build mappers the
     * same way.
     */
    companion object Factory {

        // Static wiring entry that only stores the providers. No dependency is resolved until get
        // is called.
        @JvmStatic
        fun create(
                unifiedSportMapperProvider: Provider<UnifiedSportMapper>,
                countryMapperProvider: Provider<CountryMapper>,
                competitionInfoMapperProvider: Provider<CompetitionInfoMapper>
        ) = EventCompetitionMapperProvider(
                unifiedSportMapperProvider,
                countryMapperProvider,
                competitionInfoMapperProvider
        )

        // Passes its arguments positionally to EventCompetitionMapper, so they must stay in the
        // constructor's order: sport, country, then competition info.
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
