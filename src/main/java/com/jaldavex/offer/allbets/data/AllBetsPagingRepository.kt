/*
 * Chooses which paging engine loads the all-bets calendar. It observes a feature flag and maps
 * every emitted value to a freshly created controller. The caller therefore receives a new
 * controller each time the flag emits and should switch to it. Both engines read the calendar
 * parameters through a lambda. Each page load therefore sees the parameters that are current at
 * that moment, not the ones captured when the controller was created. The legacy engine also
 * fetches its pages through AllBetsRepository and reacts to changes in the sport filters.
 */
package com.jaldavex.offer.allbets.data

import app.scroll.ScrollController
import com.jaldavex.core.paging.PagedDataLoader
import com.jaldavex.core.paging.PagingController
import com.jaldavex.core.paging.PagingMode
import com.jaldavex.core.paging.legacy.LegacyPagingController
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.paging.CombinedPagingSource
import io.reactivex.Observable
import sport.filter.CalendarParameters
import sport.filter.SportFilterSource

class AllBetsPagingRepository(
    private val legacyPagingDataSource: CombinedPagingSource.CombinedPagingSourceFactory,
    private val pagingDataSource: PagingController.Factory,
    private val featureFlipManager: FeatureFlipManager,
    private val allBetsFiltersManager: SportFilterSource,
    private val allBetsApiClient: AllBetsRepository
) {
    /**
     * `calendarParameters` is a function rather than a value, so filter changes reach later page
     * requests without rebuilding the controller.
     */
    fun pagedOffers(
        calendarParameters: () -> CalendarParameters,
        pagingUseCase: PagedDataLoader,
        scrollController: ScrollController
    ): Observable<LegacyPagingController> {

        // The stream does not end while the flag stream stays open. Every flag emission, repeats
        // included, produces a new controller instance.
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
            .map { enabled ->
                if (enabled) {
                    // New-platform path: pages of 40 loaded incrementally. The visible range comes
                    // from the scroll controller's stream, so scrolling drives which pages are
                    // requested.
                    pagingDataSource.create(
                        parameters = calendarParameters,
                        pagingUseCase = pagingUseCase,
                        pageSize = 40,
                        pagingType = PagingMode.Incremental,
                        visibleRangeRelay = scrollController.scrollDataStream
                    )
                } else {
                    // Legacy path: pages of 20 loaded exhaustively, refreshed every 5 seconds over
                    // the paging range. The fetch lambda calls `calendarParameters()` on every
                    // request. Filter emissions are cast to Any because the additional-info stream
                    // carries no specific type.
                    legacyPagingDataSource.create(
                        scrollController,
                        { pageRange -> allBetsApiClient.fetchCalendar(pageRange, calendarParameters()) },
                        intervalSeconds = 5L,
                        pageSize = 20,
                        pagingType = PagingMode.Exhaustive,
                        pollingType = CombinedPagingSource.PollingType.PagingRange,
                        additionalInfoObservable = allBetsFiltersManager.observeFilters().cast(Any::class.java)
                    )
                }
            }
    }

    companion object
}
