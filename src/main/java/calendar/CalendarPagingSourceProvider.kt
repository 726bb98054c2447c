/*
 * Supplies CalendarPagingSource instances through the Factory interface, resolving the repository
 * from a Provider only when get is called rather than at construction.
 */
package calendar

import resources.Factory
import inject.Provider
import domain.AllBetsRepository

// Builds a CalendarPagingSource from the repository supplied by the provider on each call.
class CalendarPagingSourceProvider(
    private val calendarRepository: Provider<AllBetsRepository>
) : Factory<CalendarPagingSource> {

    companion object {
        @JvmStatic
        fun create(
            calendarRepository: Provider<AllBetsRepository>
        ) = CalendarPagingSourceProvider(calendarRepository)

        /**
         * Builds a source straight from an already resolved repository; get passes it the
         * provider's current value.
         */
        fun createPagingSource(
            calendarRepository: AllBetsRepository
        ) = CalendarPagingSource(calendarRepository)
    }

    /**
     * Returns a new CalendarPagingSource on every call, so no source instance is shared between
     * calls.
     */
    override fun get(): CalendarPagingSource {
        return createPagingSource(
            calendarRepository.get()
        )
    }
}
