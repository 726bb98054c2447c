/*
 * Combines a paged data source with a polling source into one paging controller. The factory
 * builds the presenter from the scroll stream, then builds the poller with a fetch that reads
 * either the scroll position or the presenter's current range at each poll. The loading stream is
 * chosen at construction by paging mode. Plain mode passes polling results through as DataReady
 * events, while incremental mode folds them into the latest paging event. Items come from the
 * presenter, with polling errors merged into the item stream.
 */
package com.jaldavex.sdk.paging

import com.jaldavex.core.paging.PageKeyProvider
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingEvent
import com.jaldavex.core.paging.PagingMode
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.updateState
import com.jaldavex.core.paging.legacy.LegacyPagingController
import com.jaldavex.core.paging.legacy.PagingPresenter
import app.errors2.reportThrowable
import io.reactivex.Observable
import io.reactivex.Single
import app.scroll.ScrollController
import app.scroll.toPagingState

class CombinedPagingSource(
  private val pagingDataSource: PagingPresenter,
  private val pollingDataSource: PollingPagingDataSource<Any>
) : LegacyPagingController {

  enum class PollingType {
    VisibleRange,
    PagingRange
  }

  /**
   * The presenter's pagingType is read only here, at construction, so the chosen stream stays
   * fixed for this instance.
   */
  private val pagingItems = if (pagingDataSource.pagingType == PagingMode.Incremental) {
    buildIncrementalPagingItems()
  } else {
    buildPagingItems()
  }
  /**
   * Polling errors reach subscribers through the same stream as paging errors, so observeItems
   * carries both.
   */
  private val mergedItems: Observable<Any> = Observable.merge(
    pagingDataSource.observeItems(),
    pollingDataSource.errorStream
  )

  class CombinedPagingSourceFactory internal constructor(
    private val pagingDataSourceProvider: PagingPresenter.Factory,
    private val pollingDataSourceProvider: PollingPagingDataSource.Factory
  ) {
    @Suppress("LongParameterList")
    fun create(
      scrollController: ScrollController,
      pagingApiCall: (PageRange) -> Single<PagingPageItem>,
      intervalSeconds: Long,
      pageSize: Int,
      pagingType: PagingMode,
      pollingType: PollingType,
      additionalInfoObservable: Observable<Any>
    ): CombinedPagingSource {
      // The presenter tracks the scroll controller's data stream as its visible range.
      val pagingDataSource = pagingDataSourceProvider.create(
        visibleRangeRelay = scrollController.scrollDataStream,
        pagingApiCall = pagingApiCall,
        pageSize = pageSize,
        pagingType = pagingType,
        resetOnDispose = false,
        additionalInfoObservable = additionalInfoObservable
      )

      // Both fetch lambdas read their range when invoked rather than when created, so each poll
      // uses the scroll position or paged range current at that moment.
      val visibleRangeFetch: () -> Single<List<Any>> = {
        pagingApiCall.invoke(scrollController.scrollData.toPagingState()).map { it.itemsList }
      }
      val pagingRangeFetch: () -> Single<List<Any>> = {
        pagingApiCall.invoke(pagingDataSource.currentRange).map { it.itemsList }
      }

      // VisibleRange polls from the scroll position, and PagingRange polls the presenter's
      // currentRange.
      val safeFetch = if (pollingType == PollingType.VisibleRange) visibleRangeFetch else pagingRangeFetch

      val pollingDataSource = pollingDataSourceProvider.create200(intervalSeconds, safeFetch)

      return CombinedPagingSource(pagingDataSource, pollingDataSource)
    }
  }

  override fun observeItems(): Observable<Any> {
    return mergedItems
  }

  /**
   * Returns only presenter errors, because polling errors travel on observeItems instead.
   */
  override fun observeErrors() = pagingDataSource.observeErrors()
  override fun loadNext() {
    pagingDataSource.loadNext()
  }

  override fun observeLoading(): Observable<PagingEvent> = pagingItems

  override fun reset() = pagingDataSource.reset()

  private fun buildPagingItems(): Observable<PagingEvent> {

    val pagingDataObservable = pagingDataSource
      .observeLoading()
      .map { pagingEvent ->
        PollingPagingData(paging = pagingEvent)
      }
    val pollingDataObservable = pollingDataSource
      .observePages()
      .map { pollingData -> PollingPagingData(polling = pollingData) }
      .startWith(emptyList<PollingPagingData>())

    // A paging event passes through unchanged. A polling list becomes DataReady with only its
    // PageKeyProvider items, so three polled items with one non-provider yield two.
    return Observable.merge(pagingDataObservable, pollingDataObservable)
      .map { data ->
        when {
          data.paging != null -> data.paging
          data.polling != null -> PagingEvent.DataReady(data.polling.filterIsInstance<PageKeyProvider>())
          else -> PagingEvent.Reset()
        }
      }
  }

  private fun buildIncrementalPagingItems(): Observable<PagingEvent> {

    val pagingDataObservable = pagingDataSource
      .observeLoading()
      .map { pagingEvent ->
        PollingPagingData(paging = pagingEvent)
      }
    val pollingDataObservable = pollingDataSource
      .observePages()
      .map { pollingData -> PollingPagingData(polling = pollingData) }
      .startWith(emptyList<PollingPagingData>())
    // Polling results are folded into the latest paging state
    return Observable.merge(pagingDataObservable, pollingDataObservable)
      .scan(::mergePagingStates)
      .map { data ->
        data.paging ?: PagingEvent.Reset().apply {
          // Reached when no paging state exists yet, for example a poll result arriving before the
          // first paging event, since scan emits its first value as is; a Reset is emitted and the
          // case is reported.
          PollingPagingDataSourceException("No Paging data").reportThrowable()
        }
      }
  }

  companion object {
    private fun mergePagingStates(
      oldValue: PollingPagingData,
      newValue: PollingPagingData
    ): PollingPagingData = when {
      // Only a polling-only value after an earlier paging state is folded in, by updating that
      // paging event with the PageKeyProvider items; any other value replaces the accumulator.
      newValue.paging == null && oldValue.paging != null && newValue.polling != null -> {
        oldValue.copy(paging = oldValue.paging.updateState(newValue.polling.filterIsInstance<PageKeyProvider>()))
      }
      else -> newValue
    }
  }
}
