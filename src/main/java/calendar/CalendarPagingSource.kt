package calendar

import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagedDataLoader
import javax.inject.Inject
import com.jaldavex.offer.allbets.data.AllBetsRepository
import sport.filter.CalendarParameters

/**
 * Delegates each page load to the repository's calendar query, passing the range and parameters
 * unchanged.
 */
class CalendarPagingSource
@Inject constructor(
    private val calendarRepository: AllBetsRepository
) : PagedDataLoader<CalendarParameters> {

    override fun load(range: PageRange, parameters: CalendarParameters) =
        calendarRepository.fetchCalendar(range, parameters)
}
