/*
 * Adapts a CompetitionRepository to the untyped PagedDataLoader contract. load narrows its
 * parameters to BaseEventListParameters and defers to loadCompetitions, which returns the
 * repository's pageCompetitions flow for the requested range unchanged.
 */
package offer.paging

import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagedDataLoader
import com.jaldavex.offer.competition.ui.base.BaseEventListParameters
import kotlinx.coroutines.flow.Flow
import domain.CompetitionRepository

class PinnedCompetitionPagingSource(
    private val pinnedCompetitionRepository: CompetitionRepository
) : PagedDataLoader {

    // Untyped entry point of the loader contract; parameters are always event list parameters here.
    override fun load(
        range: PageRange,
        parameters: Any
    ): Flow<*> {
        // Passing any other parameter type throws ClassCastException.
        return loadCompetitions(range, parameters as BaseEventListParameters)
    }

    fun loadCompetitions(
        range: PageRange,
        parameters: BaseEventListParameters
    ): Flow<*> {
        return pinnedCompetitionRepository.pageCompetitions(range, parameters)
    }
}
