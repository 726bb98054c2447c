package domain

import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import kotlinx.coroutines.flow.Flow
import sport.filter.CalendarParameters

/**
 * The all-bets calendar: the count of matches, and the pages of matches for a range and filter.
 */
interface AllBetsRepository {
    suspend fun fetchCount(): Int

    fun observeBets(pagingRange: PageRange, parameters: CalendarParameters): Flow<PagingPageItem>
}
