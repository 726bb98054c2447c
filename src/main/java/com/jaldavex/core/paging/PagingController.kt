/*
 * Pages a list of keyed items by loading one PageRange at a time from PagedDataLoader and
 * publishing the merged, deduplicated items as PagingEvent values on a BehaviorSubject.
 * Subscribing to observeLoading starts listening to visibleRangeRelay and loads the current range,
 * and scroll events may then request the next range. The loading and refreshing flags gate those
 * requests, while reset and disposal restore the initial range.
 */
package com.jaldavex.core.paging

import com.jaldavex.architecture.extensions.launchCoroutine
import com.jaldavex.core.paging.legacy.LegacyPagingController
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import logging.Logger
import app.scroll.PagingDirection
import app.scroll.ScrollData
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

/**
 * Loads a range of pageSize items. In Incremental mode the range slides by half a page
 * in the scroll direction, in Exhaustive mode it grows by one page from the start.
 */
class PagingController(
    private val parameters: () -> Any?,
    private val pagingUseCase: PagedDataLoader,
    private val pageSize: Int,
    private val pagingType: PagingMode,
    private val clearOnDispose: Boolean,
    private val visibleRangeRelay: Observable<ScrollData>,
    private val defaultDispatcher: CoroutineContext
) : LegacyPagingController {

    private val initialRange = PageRange(0, pageSize)
    /**
     * While true, onScrolled ignores scroll events; refresh sets it and only a scroll event with
     * startIndex 0 clears it.
     */
    private var refreshing = false
    private val disposables = CompositeDisposable()
    /**
     * Set by requestPage and cleared only when a page result is collected, so scroll requests do
     * not overlap.
     */
    private var loading = false
    /**
     * Handle of the running load; loadRange, onDispose and clearState cancel it.
     */
    private var loadingJob: Job? = null

    private val events: Subject<PagingEvent> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * Range of the last page whose result was collected; onScrolled and computeNextRange measure
     * from it, and loadNext reloads it.
     */
    private var currentRange: PageRange = initialRange

    /**
     * Deduplicated copy of loadedItems last published; requestPage republishes it with
     * loadingNextPage set.
     */
    private var items: List<PageKeyProvider> = listOf()

    /**
     * All items merged so far, in list order; clearState leaves it intact and only reset empties
     * it.
     */
    private val loadedItems: MutableList<PageKeyProvider> = mutableListOf()

    /**
     * Taken from the latest result that reports a total; while it is 0, onScrolled never pages
     * forward.
     */
    private var totalCount: Int = 0

    private fun createScope(): CoroutineScope {
        return CoroutineScope(defaultDispatcher + SupervisorJob())
    }

    private fun loadRange(range: PageRange) {
        // Cancels the previous load before starting the new one, so normally only the latest
        // requested range is collected.
        loadingJob?.cancel()
        loadingJob = createScope().launchCoroutine(context = defaultDispatcher) {
            pagingUseCase.load(range, parameters.invoke())
                .catch {
                    // A failing load flow is reported here, and observeItems exposes these errors.
                    retryRelay.accept(it)
                }
                .collect { result ->
                    result as PagingPageItem
                    result.additionalInfo?.let { errorRelay.accept(it) }
                    result.totalItemsCount?.let {
                        totalCount = it.toInt()
                    }
                    // Empty pages skip the merge but are still published and still advance
                    // currentRange.
                    if (result.itemsList.isNotEmpty()) {
                        synchronized(this) {
                            mergeItems(
                                start = range.start,
                                items = result.itemsList
                            ) { it.key }
                        }
                    }
                    events.publishDeduplicated(loadedItems)
                    currentRange = range
                    loading = false
                }
        }
    }

    private val retryRelay = com.jakewharton.rxrelay2.PublishRelay.create<Any>()
    private val retryObservable: Observable<Any> = retryRelay

    private val errorRelay: com.jakewharton.rxrelay2.PublishRelay<Any> = com.jakewharton.rxrelay2.PublishRelay.create()
    private val errorObservable: Observable<Any> = errorRelay

    override fun observeItems(): Observable<Any> {
        return retryObservable
    }

    override fun observeErrors(): Observable<Any> {
        return errorObservable
    }

    /**
     * Loads the current range again.
     */
    override fun loadNext() {
        loadRange(currentRange)
    }

    /**
     * Loads the initial range; scroll-triggered paging stays paused
     * until the list is scrolled back to the top.
     */
    override fun refresh() {
        refreshing = true
        val range = initialRange
        loadRange(range = range)
    }

    /**
     * Incremental with pageSize 20: (start 10, size 20) gives (20, 20) for NEXT and (0, 20) for
     * PREVIOUS, and PREVIOUS from start 0 gives initialRange. Exhaustive ignores direction,
     * turning (0, 20) into (0, 40).
     */
    private fun computeNextRange(range: PageRange, direction: PagingDirection): PageRange {
        return when (pagingType) {
            PagingMode.Incremental -> {
                when (direction) {
                    PagingDirection.NEXT -> PageRange(
                        start = range.start + pageSize / 2,
                        size = pageSize
                    )
                    PagingDirection.PREVIOUS -> when (range.start == 0) {
                        true -> initialRange
                        false -> PageRange(
                            start = range.start - pageSize / 2,
                            size = pageSize
                        )
                    }
                }
            }
            PagingMode.Exhaustive -> PageRange(0, range.size + pageSize)
        }
    }

    private fun requestPage(direction: PagingDirection) {
        if (!loading) {
            loading = true
            // Republishes the current items with loadingNextPage true before the load starts, so
            // observers learn a page is on its way.
            events.onNext(PagingEvent.DataReady(items, loadingNextPage = true))
            loadRange(computeNextRange(currentRange, direction))
        }
    }

    private fun onScrolled(scrollData: ScrollData) {
        if (loading || refreshing) {
            return
        }
        // With currentRange (10, 20), covering indexes 10 to 29, startIndex 22 and 7 visible items
        // give 22 + 7 + 1 = 30 >= 30, so the end is reached.
        val isAtTheEnd = scrollData.startIndex + scrollData.visibleItemCount + 1 >= currentRange.start + currentRange.size
        val isAtTheStart = scrollData.startIndex - 1 <= currentRange.start
        // The end case is checked first and needs totalCount to exceed the range's end; the start
        // case needs a range not already at 0.
        when {
            isAtTheEnd && currentRange.start + currentRange.size < totalCount -> requestPage(
                PagingDirection.NEXT
            )
            isAtTheStart && currentRange.start > 0 -> requestPage(PagingDirection.PREVIOUS)
        }
    }

    /**
     * Publishes [data] keeping only the first item of each key; the dropped duplicates are logged.
     */
    private fun Subject<PagingEvent>.publishDeduplicated(
        data: List<PageKeyProvider>
    ) {
        val duplicates: MutableList<PageKeyProvider> = mutableListOf()
        data.groupBy { it.key } // group by key
            .filter { it.value.size > 1 } // keys that occur more than once
            .forEach { duplicates.addAll(it.value.drop(1)) }
        if (duplicates.isNotEmpty()) {
            Logger.e(
                "Removing duplicates: " +
                duplicates.joinToString { it.toString() })
        }
        // keep the first item of each key
        items = data.distinctBy { it.key }
        onNext(PagingEvent.DataReady(items))
    }

    private fun mergeItems(
        start: Int,
        items: List<PageKeyProvider>,
        idSelector: (PageKeyProvider) -> Any
    ) {
        val end = min(start + items.size, loadedItems.size)
        val toRemove = mutableListOf<Int>()
        // Items with an unknown id are appended; known ones inside start until end are left for
        // overwriting, known ones elsewhere are marked for removal.
        items.forEach { item ->
            val old = loadedItems.find { idSelector(it) == idSelector(item) }
            if (old != null) {
                val oldIndex = loadedItems.indexOf(old)
                if (oldIndex in start until end) {
                    // That position is overwritten below, so only one copy remains
                    return@forEach
                }
                // The old copy lies outside the updated part, remove it afterwards
                toRemove.add(oldIndex)
            } else {
                loadedItems.add(item)
            }
        }
        // Overwrites the overlapped positions in page order; loadedItems [A, B, C, D] with start 2
        // and page [C', D'] becomes [A, B, C', D'].
        for (i in start until end) {
            loadedItems[i] = items[i - start]
        }
        // Removing from the highest index down keeps the remaining recorded indexes valid.
        toRemove.sortedDescending().forEach { index -> loadedItems.removeAt(index) }
    }

    /**
     * When the flag is false nothing is cleared, so range, items and totalCount survive a dispose
     * and resubscribe.
     */
    private fun clearState(clearOnDispose: Boolean = true) {
        if (clearOnDispose) {
            loadingJob?.cancel()
            disposables.clear()
            loading = false
            items = listOf()
            totalCount = 0
            currentRange = initialRange
        }
    }

    private fun onSubscribe() {
        scrollDisposable?.dispose()
        scrollDisposable = visibleRangeRelay
            // leave refresh mode once the list is back at the top
            .doOnNext { if (it.startIndex == 0) refreshing = false }
            .subscribe(this::onScrolled)
        // Loads currentRange: initialRange on the first subscription, or the preserved range when
        // state survived a dispose.
        loadNext()
    }

    private fun onDispose() {
        loadingJob?.cancel()
        scrollDisposable?.dispose()
        scrollDisposable = null
        // Range, items and totalCount are reset here only when the controller was created with
        // clearOnDispose.
        clearState(clearOnDispose)
    }

    /**
     * Since events is a BehaviorSubject, each new subscriber first receives the latest event, such
     * as the Reset from init.
     */
    private val loadingObservable: Observable<PagingEvent> =
        events.doOnActiveSubscription(::onSubscribe, ::onDispose)

    /**
     * Paging events; scroll tracking and loading start on subscription and stop on disposal.
     */
    override fun observeLoading(): Observable<PagingEvent> = loadingObservable

    private var scrollDisposable: Disposable? = null

    override fun reset() {
        synchronized(this) {
            loadedItems.clear()
        }
        clearState()
        events.onNext(PagingEvent.Reset())
    }

    init {
        events.onNext(PagingEvent.Reset())
    }

    companion object

    /**
     * Holds the shared dispatcher; pagingType defaults to Incremental and clearOnDispose to false.
     */
    class Factory(private val defaultDispatcher: CoroutineContext) {

        fun create(
            parameters: () -> Any?,
            pagingUseCase: PagedDataLoader,
            pageSize: Int,
            pagingType: PagingMode = PagingMode.Incremental,
            visibleRangeRelay: Observable<ScrollData>,
            clearOnDispose: Boolean = false
        ) = PagingController(
            parameters = parameters,
            pagingUseCase = pagingUseCase,
            pageSize = pageSize,
            pagingType = pagingType,
            clearOnDispose = clearOnDispose,
            visibleRangeRelay = visibleRangeRelay,
            defaultDispatcher = defaultDispatcher
        )
    }
}
