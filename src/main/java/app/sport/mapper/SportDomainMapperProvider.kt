/*
 * A Dagger Factory for SportDomainMapper, holding three Provider values for its group, top and
 * pinned competition mappers. create wraps the Providers in a new factory. get() pulls one
 * instance from each Provider and forwards them, in constructor order, to createMapper, which
 * calls the SportDomainMapper constructor. createMapper can also be used directly when the three
 * mappers are already built.
 */
package app.sport.mapper

import dagger.internal.Factory
import javax.inject.Provider

class SportDomainMapperProvider : Factory<SportDomainMapper> {

    /**
     * Each get() on the factory calls this and the other two Providers once. Sharing of the
     * returned mappers depends on their bindings.
     */
    private val competitionGroupMapperProvider: Provider<CompetitionGroupMapper>

    private val topMapperProvider: Provider<TopMapper>

    private val pinnedCompetitionMapperProvider: Provider<PinnedCompetitionDomainMapper>

    /**
     * The parameter order here (groups, top, pinned) must match the order used in create and in
     * the SportDomainMapper constructor.
     */
    constructor(
        competitionGroupMapper: Provider<CompetitionGroupMapper>,
        topDomainMapper: Provider<TopMapper>,
        pinnedCompetitionDomainMapper: Provider<PinnedCompetitionDomainMapper>,
    ) {
        this.competitionGroupMapperProvider = competitionGroupMapper
        this.topMapperProvider = topDomainMapper
        this.pinnedCompetitionMapperProvider = pinnedCompetitionDomainMapper
    }

    /**
     * Builds a new SportDomainMapper on every call, with one get() on each of the three held Provider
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
            competitionGroupMapper: Provider<CompetitionGroupMapper>,
            topDomainMapper: Provider<TopMapper>,
            pinnedCompetitionDomainMapper: Provider<PinnedCompetitionDomainMapper>,
        ): SportDomainMapperProvider {
            return SportDomainMapperProvider(
                competitionGroupMapper,
                topDomainMapper,
                pinnedCompetitionDomainMapper
            )
        }

        fun createMapper(
            competitionGroupMapper: CompetitionGroupMapper,
            topDomainMapper: TopMapper,
            pinnedCompetitionDomainMapper: PinnedCompetitionDomainMapper,
        ): SportDomainMapper {
            return SportDomainMapper(competitionGroupMapper, topDomainMapper, pinnedCompetitionDomainMapper)
        }
    }
}
