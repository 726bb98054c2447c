/*
 * A Dagger Factory that supplies CompetitionDomainMapper instances from two Provider values fixed
 * at construction. create builds the factory. get() pulls one dependency from each Provider and
 * passes both to createMapper, which calls the mapper's constructor directly. Callers that already
 * hold both mappers can use createMapper without a factory.
 */
package app.sport.mapper

import dagger.internal.Factory
import javax.inject.Provider

class CompetitionDomainMapperProvider : Factory<CompetitionDomainMapper> {

    /**
     * Each get() on the factory makes one get() on this Provider. Whether that returns a shared or
     * a fresh UnifiedSportDomainMapper depends on how the Provider was bound.
     */
    private val unifiedSportMapperProvider: Provider<UnifiedSportDomainMapper>

    private val competitionInfoMapperProvider: Provider<CompetitionInfoDomainMapper>

    constructor(
        unifiedSportDomainMapper: Provider<UnifiedSportDomainMapper>,
        competitionInfoDomainMapper: Provider<CompetitionInfoDomainMapper>,
    ) {
        this.unifiedSportMapperProvider = unifiedSportDomainMapper
        this.competitionInfoMapperProvider = competitionInfoDomainMapper
    }

    /**
     * Builds a new CompetitionDomainMapper on every call, with one get() on each held Provider value;
     * no instance is cached here.
     */
    override fun get(): CompetitionDomainMapper {
        return createMapper(
            unifiedSportMapperProvider.get(),
            competitionInfoMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            unifiedSportDomainMapper: Provider<UnifiedSportDomainMapper>,
            competitionInfoDomainMapper: Provider<CompetitionInfoDomainMapper>,
        ): CompetitionDomainMapperProvider {
            return CompetitionDomainMapperProvider(unifiedSportDomainMapper, competitionInfoDomainMapper)
        }

        fun createMapper(
            unifiedSportDomainMapper: UnifiedSportDomainMapper,
            competitionInfoDomainMapper: CompetitionInfoDomainMapper,
        ): CompetitionDomainMapper {
            return CompetitionDomainMapper(unifiedSportDomainMapper, competitionInfoDomainMapper)
        }
    }
}
