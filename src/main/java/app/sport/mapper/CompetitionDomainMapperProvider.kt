package app.sport.mapper

import n80.c_2
import n90.a_2

class CompetitionDomainMapperProvider : c_2<CompetitionDomainMapper> {

    private val unifiedSportMapperProvider: a_2<UnifiedSportDomainMapper>

    private val competitionInfoMapperProvider: a_2<CompetitionInfoDomainMapper>

    constructor(
        unifiedSportDomainMapper: a_2<UnifiedSportDomainMapper>,
        competitionInfoDomainMapper: a_2<CompetitionInfoDomainMapper>,
    ) {
        this.unifiedSportMapperProvider = unifiedSportDomainMapper
        this.competitionInfoMapperProvider = competitionInfoDomainMapper
    }

    /**
     * Builds a new CompetitionDomainMapper on every call, with one get() on each held a_2 value;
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
            unifiedSportDomainMapper: a_2<UnifiedSportDomainMapper>,
            competitionInfoDomainMapper: a_2<CompetitionInfoDomainMapper>,
        ): CompetitionDomainMapperProvider {
            return CompetitionDomainMapperProvider(unifiedSportDomainMapper, competitionInfoDomainMapper)
        }

        /**
         * Shared construction path for get() and for callers that already hold both mappers.
         */
        fun createMapper(
            unifiedSportDomainMapper: UnifiedSportDomainMapper,
            competitionInfoDomainMapper: CompetitionInfoDomainMapper,
        ): CompetitionDomainMapper {
            return CompetitionDomainMapper(unifiedSportDomainMapper, competitionInfoDomainMapper)
        }
    }
}
