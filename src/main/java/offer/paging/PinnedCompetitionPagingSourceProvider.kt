/*
 * Dagger factory for PinnedCompetitionPagingSource. The static create wraps a repository Provider,
 * and each get call resolves that Provider once and constructs a separate paging source through
 * createPagingSource.
 */
package offer.paging

import domain.CompetitionRepository

class PinnedCompetitionPagingSourceProvider(
    private val pinnedCompetitionRepository: javax.inject.Provider<CompetitionRepository>
) : dagger.internal.Factory<PinnedCompetitionPagingSource> {

    /**
     * Resolution is deferred to get, so the repository is requested only when a paging source is
     * built.
     */
    override fun get(): PinnedCompetitionPagingSource {
        return createPagingSource(pinnedCompetitionRepository.get())
    }

    companion object Factory {

        @JvmStatic
        fun create(
            pinnedCompetitionRepository: javax.inject.Provider<CompetitionRepository>
        ): PinnedCompetitionPagingSourceProvider {
            return PinnedCompetitionPagingSourceProvider(pinnedCompetitionRepository)
        }

        fun createPagingSource(
            pinnedCompetitionRepository: CompetitionRepository
        ): PinnedCompetitionPagingSource {
            return PinnedCompetitionPagingSource(
                pinnedCompetitionRepository = pinnedCompetitionRepository
            )
        }
    }
}
