/*
 * Builds the observable paging controller for competition event lists and picks its implementation
 * from a feature flag. When the flag is on, a platform paging controller loads pages of 40
 * incrementally, following the scroll controller's visible range. When it is off, a legacy
 * combined source polls page ranges, and each range load goes through the repository and then the
 * card mapper. While that happens, any competition header returned is pushed into a relay that the
 * legacy source also receives.
 */
package com.jaldavex.offer.competition.ui.base

import app.cardevent.CardEventDomainMapper
import com.jaldavex.core.paging.PagedDataLoader
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingController
import com.jaldavex.core.paging.PagingMode
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.legacy.LegacyPagingController
import com.jaldavex.offer.competition.data.api.CompetitionPageRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.paging.CombinedPagingSource
import com.jakewharton.rxrelay2.BehaviorRelay
import app.competition.info.CompetitionDomain
import app.events.domain.EventDomain
import io.reactivex.Observable
import io.reactivex.Single
import app.scroll.ScrollController

class CompetitionPager(
    private val legacyPagingDataSource: CombinedPagingSource.CombinedPagingSourceFactory,
    private val pagingDataSource: PagingController.Factory,
    private val featureFlipManager: FeatureFlipManager,
    private val competitionManager: CompetitionPageRepository,
    private val competitionCardDomainConverter: CardEventDomainMapper,
) {
    companion object {
        /**
         * Page size for the flag-on path only; the legacy path passes its own size of 20.
         */
        private const val FETCH_PAGE_SIZE = 40
    }

    fun createPagingStream(
        tag: () -> String,
        parameters: () -> BaseEventListParameters,
        pagingUseCase: PagedDataLoader,
        scrollController: ScrollController,
    ): Observable<LegacyPagingController> {
        // Each flag emission builds a brand-new controller, so a flag change while subscribed
        // swaps the whole paging setup rather than reconfiguring the old one.
        return featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe().map { enabled ->
            if (enabled) {
                pagingDataSource.create(
                    parameters = parameters,
                    pagingUseCase = pagingUseCase,
                    pageSize = FETCH_PAGE_SIZE,
                    pagingType = PagingMode.Incremental,
                    visibleRangeRelay = scrollController.scrollDataStream,
                )
            } else {
                // A fresh relay is made for every legacy controller, so headers from one
                // controller never reach another; being a BehaviorRelay, it replays the latest
                // header to late subscribers.
                val competitionDomainRelay = BehaviorRelay.create<CompetitionDomain>()
                // Polls the current page range every 5 seconds in pages of 20 and loads
                // exhaustively; the header relay is widened to an Any stream to fit the source's
                // parameter.
                legacyPagingDataSource.create(
                    scrollController = scrollController,
                    pagingApiCall = mapHeaderToRangeLoader(tag, parameters, competitionDomainRelay),
                    intervalSeconds = 5L,
                    pageSize = 20,
                    pagingType = PagingMode.Exhaustive,
                    CombinedPagingSource.PollingType.PagingRange,
                    competitionDomainRelay.cast(Any::class.java),
                )
            }
        }
    }

    /**
     * Returns a range loader rather than data; because tag and parameters are functions called on
     * every load, each page request uses the values current at that moment, not those at stream
     * creation.
     */
    private fun mapHeaderToRangeLoader(
        tag: () -> String,
        parameters: () -> BaseEventListParameters,
        competitionDomainRelay: BehaviorRelay<CompetitionDomain>,
    ): (PageRange) -> Single<PagingPageItem> =
        { rangeKey ->
            // The sport-wide listing loads by sport code, other screens by competitions and dates.
            if (tag() == "AllOfferSportViewModel") {
                // An empty market type is sent as null, exactly like a missing one, so the
                // repository never receives a blank filter.
                competitionManager.fetchSportCompetitionPage(
                    sportId = parameters().sportCode,
                    range = rangeKey,
                    marketTypeId = parameters().marketType?.takeIf { it.isNotEmpty() },
                ).map { data ->
                    mapHeaderPage(data, competitionDomainRelay)
                }
            } else {
                competitionManager.fetchCompetitionPage(
                    competitionIds = parameters().competitionIds,
                    dates = parameters().dates,
                    range = rangeKey,
                    marketTypeId = parameters().marketType?.takeIf { it.isNotEmpty() },
                ).map { data ->
                    mapHeaderPage(data, competitionDomainRelay)
                }
            }
        }

    /**
     * The header is optional: a non-null one is pushed to the relay before the page is returned,
     * while null keeps the previous header; the total count passes through unchanged even though
     * the items are converted.
     */
    private fun mapHeaderPage(
        data: Pair<CompetitionDomain?, PagingPageItem>,
        competitionDomainRelay: BehaviorRelay<CompetitionDomain>,
    ): PagingPageItem {
        data.first?.let { competitionDomainRelay.accept(it) }
        return PagingPageItem(
            totalItemsCount = data.second.totalItemsCount,
            // The repository fills the page with event domains.
            itemsList = competitionCardDomainConverter.convertEvents(data.second.itemsList as List<EventDomain>),
        )
    }
}
