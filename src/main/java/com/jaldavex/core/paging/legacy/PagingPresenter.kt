/*
 * Loads a list page by page through pagingApiCall and publishes every change as a PagingEvent on a
 * BehaviorSubject, so a new observer first gets the latest state. onSubscribe and onDispose are
 * handed to doOnActiveSubscription as its hooks. onSubscribe listens to scroll data and loads the
 * current range, and each scroll may call loadMore for the next range. Both paths go through
 * loadRange, which stores the total count, merges or replaces items and reports failures on
 * errorRelay.
 */
package com.jaldavex.core.paging.legacy

import app.scroll.ScrollData
import com.jaldavex.core.paging.PageKeyProvider
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingEvent
import com.jaldavex.core.paging.PagingMode
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.doOnActiveSubscription
import com.jaldavex.core.paging.mergeItems
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class PagingPresenter(
    private val pagingApiCall: (PageRange) -> Single<PagingPageItem>,
    private val pageSize: Int,
    val pagingType: PagingMode,
    private val resetOnDispose: Boolean,
    private val visibleRangeRelay: Observable<ScrollData>,
    private val additionalInfoObservable: Observable<*>
) : LegacyPagingController {

    /**
     * The first page always starts at index 0 with pageSize items, and resetState returns
     * currentRange to it.
     */
    private val initialRange = PageRange(0, pageSize)

    private val stateSubject: Subject<PagingEvent> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    private val stateObservable: Observable<PagingEvent> = stateSubject.doOnActiveSubscription(
        ::onSubscribe,
        ::onDispose,
    )
    // Starts in the reset state.
    init { stateSubject.onNext(PagingEvent.Reset()) }

    /**
     * Relay emitting the errors of the paging calls.
     */
    private val errorRelay = PublishRelay.create<Throwable>()

    override fun observeLoading() = stateObservable
    // As PagingController's: the errors end a refresh (observeItems), the additional info goes with the pages
    // (observeErrors; the all bets page reads its sport filters there).
    override fun observeItems() = errorRelay
    override fun observeErrors() = additionalInfoObservable

    /**
     * All loaded items.
     * These items are returned on each state update as [PagingEvent.DataReady.data].
     */
    @Suppress("RedundantVisibilityModifier")
    public var items: List<PageKeyProvider> = emptyList()
        private set

    @Suppress("MemberVisibilityCanBePrivate")
    internal var currentRange: PageRange = initialRange
    /**
     * Stays 0 until a response carries a count, so hasMoreItems is false and scrolling loads
     * nothing until then; a null count keeps the previous value.
     */
    private var totalCount: Int = 0
    // Automatic loading is disabled while a page is loading.
    private var isLoading: Boolean = false
    /**
     * Kept out of disposables, so resetState leaves scroll listening running; only onSubscribe and
     * onDispose dispose it.
     */
    private var visibleRangeSubscription: Disposable? = null

    @Suppress("RedundantVisibilityModifier")
    public class Factory {

        /**
         * @param pageSize Number of items requested per page
         * @param additionalInfoObservable Observable exposed as the additional information of the presenter
         */
        @Suppress("RedundantVisibilityModifier")
        public fun create(
            visibleRangeRelay: Observable<ScrollData>,
            pagingApiCall: (PageRange) -> Single<PagingPageItem>,
            pageSize: Int,
            pagingType: PagingMode = PagingMode.Incremental,
            resetOnDispose: Boolean = true,
            additionalInfoObservable: Observable<Any> = Observable.empty(),
        ): PagingPresenter = PagingPresenter(
            pagingApiCall,
            pageSize,
            pagingType,
            resetOnDispose,
            visibleRangeRelay,
            additionalInfoObservable
        )
    }

    private fun onDispose() {
        visibleRangeSubscription?.dispose()
        visibleRangeSubscription = null
        // With resetOnDispose false, the items, range and pending loads survive, so the next
        // subscription resumes from the same range.
        resetState(resetOnDispose)
    }

    private fun onScrolled(scrollData: ScrollData) {
        // Compares the items left past the last visible one with one screen plus one: with range
        // (0,20), lastVisibleItem 15 and visibleItemCount 5, 20 - 15 = 5 <= 6, so it is near the
        // end.
        val nearEnd =
            currentRange.start + currentRange.size - scrollData.lastVisibleItem <= scrollData.visibleItemCount + 1
        val hasMoreItems = hasMoreItems()
        if (!isLoading && nearEnd && hasMoreItems) {
            loadMore()
        }
    }

    private fun onSubscribe() {
        // Disposes any earlier scroll subscription first, so repeated subscribes don't keep two
        // listeners.
        visibleRangeSubscription?.dispose()
        visibleRangeSubscription = visibleRangeRelay.subscribe(::onScrolled)
        loadNext()
    }

    private fun loadMore() {
        if (!isLoading) {
            isLoading = true
            stateSubject.onNext(PagingEvent.DataReady(items, true))
            val nextRange = nextRange(currentRange)
            disposables.add(
                loadRange(nextRange)
                    .doOnError { isLoading = false }
                    .subscribe({
                        // The range advances only on success, so after a failure the next
                        // qualifying scroll requests the same nextRange again.
                        currentRange = nextRange
                        isLoading = false
                    }, {})
            )
        }
    }

    private fun loadRange(range: PageRange): Completable {
        return pagingApiCall(range)
            .doOnSuccess { result ->
                result.totalItemsCount?.let { totalCount = it }
                publishItems(stateSubject, result.itemsList)
            }
            .doOnError { error -> errorRelay.accept(error) }
            .ignoreElement()
    }

    override fun loadNext() {
        // Reloads currentRange without touching isLoading or the range; failures reach observers
        // only through errorRelay, and the empty handler keeps them from surfacing as undelivered
        // errors.
        disposables.add(loadRange(currentRange).subscribe({}, {}))
    }

    /**
     * With pageSize 20, Incremental turns (0,20) into (20,20), while Exhaustive turns (0,20) into
     * (0,40) and refetches everything from the start in one larger request.
     */
    private fun nextRange(currentRange: PageRange) =
        if (pagingType == PagingMode.Exhaustive) PageRange(0, currentRange.size + pageSize)
        else PageRange(currentRange.start + currentRange.size, currentRange.size)


    /**
     * Merge the loaded items into the current ones (unless exhaustive) and push a [PagingEvent.DataReady] update
     */
    private fun publishItems(subject: Subject<PagingEvent>, loadedItems: List<PageKeyProvider>) {
        // Incremental pages are merged into items by key equality. An exhaustive response already
        // holds the whole list from index 0, so it replaces items.
        val newItems = if (pagingType != PagingMode.Exhaustive) {
            items.mergeItems(loadedItems) { item1, item2 -> item1.key == item2.key }
        } else {
            loadedItems
        }

        items = newItems
        subject.onNext(PagingEvent.DataReady(newItems))
    }

    private fun hasMoreItems() = items.size < totalCount

    override fun reset() {
        resetState()
        stateSubject.onNext(PagingEvent.Reset())
    }


    fun resetState(resetOnDispose: Boolean = true) {
        if (resetOnDispose) {
            // Cancelling in-flight loads means their callbacks never run, so isLoading would stay
            // true without the explicit reset on the next line.
            disposables.clear()
            isLoading = false
            totalCount = 0
            items = emptyList()
            currentRange = initialRange
        }
    }

    companion object
}
