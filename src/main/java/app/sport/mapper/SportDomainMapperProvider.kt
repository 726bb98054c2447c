package app.sport.mapper

import n80.c_2
import n90.a_2

class SportDomainMapperProvider : c_2<SportDomainMapper> {

    private val competitionGroupMapperProvider: a_2<CompetitionGroupMapper>

    private val topMapperProvider: a_2<TopMapper>

    private val pinnedCompetitionMapperProvider: a_2<PinnedCompetitionDomainMapper>

    constructor(
        competitionGroupMapper: a_2<CompetitionGroupMapper>,
        topDomainMapper: a_2<TopMapper>,
        pinnedCompetitionDomainMapper: a_2<PinnedCompetitionDomainMapper>,
    ) {
        this.competitionGroupMapperProvider = competitionGroupMapper
        this.topMapperProvider = topDomainMapper
        this.pinnedCompetitionMapperProvider = pinnedCompetitionDomainMapper
    }

    /**
     * Builds a new SportDomainMapper on every call, with one get() on each of the three held a_2
     * values; nothing is cached.
     */
    override fun get(): SportDomainMapper {
        return createMapper(
            competitionGroupMapperProvider.get(),
            topMapperProvider.get(),
            pinnedCompetitionMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            competitionGroupMapper: a_2<CompetitionGroupMapper>,
            topDomainMapper: a_2<TopMapper>,
            pinnedCompetitionDomainMapper: a_2<PinnedCompetitionDomainMapper>,
        ): SportDomainMapperProvider {
            return SportDomainMapperProvider(
                competitionGroupMapper,
                topDomainMapper,
                pinnedCompetitionDomainMapper
            )
        }

        /**
         * Shared construction path for get() and for callers that already hold all three mappers;
         * arguments pass straight through.
         */
        fun createMapper(
            competitionGroupMapper: CompetitionGroupMapper,
            topDomainMapper: TopMapper,
            pinnedCompetitionDomainMapper: PinnedCompetitionDomainMapper,
        ): SportDomainMapper {
            return SportDomainMapper(competitionGroupMapper, topDomainMapper, pinnedCompetitionDomainMapper)
        }
    }
}
