package domain

import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.offer.competition.ui.base.BaseEventListParameters
import kotlinx.coroutines.flow.Flow

/**
 * The pages of the pinned competitions' events, for a range and the list's parameters.
 */
interface CompetitionRepository {
    fun pageCompetitions(pagingRange: PageRange, parameters: BaseEventListParameters?): Flow<PagingPageItem>
}
