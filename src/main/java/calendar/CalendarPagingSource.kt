/*
 * Adapts AllBetsRepository to the PagedDataLoader contract, so paged bets are loaded by observing
 * the repository for each requested range.
 */
package calendar

import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagedDataLoader
import javax.inject.Inject
import domain.AllBetsRepository
import sport.filter.CalendarParameters

class CalendarPagingSource
@Inject constructor(
    private val calendarRepository: AllBetsRepository
) : PagedDataLoader {

    // The parameters must be CalendarParameters; any other type makes the cast throw
    // ClassCastException before the repository is reached.
    override fun load(range: PageRange, parameters: Any) =
        calendarRepository.observeBets(range, parameters as CalendarParameters)
}
