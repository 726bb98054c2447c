package com.jaldavex.sdk.paging

import com.jaldavex.core.paging.PageRange
import com.jaldavex.sdk.extension.isNullOrTrue
import com.jaldavex.sdk.rx.toLastValueSubject
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import app.scroll.ScrollController
import app.scroll.toPagingState
import java.util.concurrent.TimeUnit

/**
 * Base class for PollingDataSource.
 *
 * Subscribing to [cachedItems] schedules a fetch after [intervalSeconds] unless one is already
 * pending; the latest result is replayed to subscribers.
 * When the subscription terminates or is disposed, the scheduled fetch is cancelled and the cache
 * is reset to an empty list.
 *
 * @param scrollController The ScrollController associated with this data source.
 * @param apiCall The API call used to fetch data.
 * @param intervalSeconds The interval after which data will be fetched.
 */
open class PollingDataSource(
  private val intervalSeconds: Long,
  private val apiCall: (PageRange) -> Single<List<Any>>,
  private val scrollController: ScrollController
) {

  private var pollingDisposable: Disposable? = null
  /**
   * Size 1 keeps only the latest list, so a late subscriber receives just the current result.
   */
  private val replayedSubject = ReplaySubject
    .createWithSize<List<Any>>(1)
    .toLastValueSubject()
  open val cachedItems: Observable<List<Any>> = replayedSubject
    .doOnSubscribe {
      schedulePoll()
    }
    .doOnTerminate {
      onDispose()
    }
    .doOnDispose {
      onDispose()
    }
    .replay(1)
    .refCount()

  // Initialize ReplaySubject with an initial value
  init {
    // Seeds an empty list, so the first subscriber receives a value before any fetch completes.
    replayedSubject.onNext(emptyList())
  }

  private val pollingRelay: PublishRelay<List<Any>> = PublishRelay.create()
  open val pollingItems: Observable<List<Any>> = pollingRelay

  /**
   * Schedules a delayed fetch, unless one is already pending.
   */
  private fun schedulePoll() {
    // A null or already disposed timer means nothing is pending. This prevents overlapping timers.
    // The timer fires once, so each schedule yields at most one fetch.
    if (pollingDisposable?.isDisposed.isNullOrTrue()) {
      pollingDisposable = Observable.timer(intervalSeconds, TimeUnit.SECONDS)
        .subscribe {
          fetchItems()
        }
    }
  }

  /**
   * Runs on both terminate and dispose. The cache is cleared so the next subscriber starts from an
   * empty list rather than stale data.
   */
  private fun onDispose() {
    disposePollingTimer()
    requestRefresh()
  }

  /** Resets the cache to an empty list */
  private fun requestRefresh() {
    replayedSubject.onNext(emptyList())
  }

  /** Fetches the items for the current scroll position and posts the result to [replayedSubject]. */
  private fun fetchItems() {
    // Uses the scroll position at fetch time, not at scheduling time.
    pollingDisposable = apiCall(scrollController.scrollData.toPagingState())
      .subscribe({ value -> replayedSubject.onNext(value) }, { })
  }

  /** Cancels the scheduled fetch, if any */
  private fun disposePollingTimer() {
    pollingDisposable?.dispose()
    pollingDisposable = null
  }

  class PollingDataSourceFactory {
    fun create(
      scrollController: ScrollController,
      intervalSeconds: Long,
      apiCall: (PageRange) -> Single<List<Any>>
    ): PollingDataSource =
      PollingDataSource(
        intervalSeconds = intervalSeconds,
        apiCall = apiCall,
        scrollController = scrollController
      )
  }
}
