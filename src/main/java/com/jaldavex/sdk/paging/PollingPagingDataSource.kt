package com.jaldavex.sdk.paging

import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.extension.isNullOrTrue
import com.jaldavex.sdk.extension.share as shareStream
import com.jaldavex.sdk.rx.StateHolder
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Generic paging data source which allows the implementation to poll for new pages.
 *
 * @param intervalSeconds number of seconds to wait between two polls
 * @param apiCall returns an Single whose emitted List<T> is pushed as the current page
 * @param fetchImmediately defaults to false, default behavior
 *        is to wait for the interval to pass and then poll, without this being true the first poll
 *        happens at (current time) + (interval seconds)
 */
@Suppress("UnstableApiUsage")
open class PollingPagingDataSource<T>(
    private val intervalSeconds: Long,
    private val apiCall: () -> Single<List<T>>,
    private val fetchImmediately: Boolean
) {

    class Factory {
        fun <T> create200(
            intervalSeconds: Long,
            apiCall: () -> Single<List<T>>,
            fetchImmediately: Boolean = false
        ): PollingPagingDataSource<T> {
            return PollingPagingDataSource(intervalSeconds, apiCall, fetchImmediately)
        }
    }

    private var pollingTimer: Disposable? = null

    private var pageRequest: Disposable? = null

    private val pageBuffer = StateHolder<List<T>>()

    private val errorRelay = PublishRelay.create<Throwable>()

    open val errorStream = errorRelay as Observable<Throwable>

    /**
     * Subscribing starts polling; completion or disposal stops it and cancels any request in
     * flight.
     */
    open fun observePages(): Observable<List<T>> {
        return pageBuffer.stream
            .doOnSubscribe { startPolling() }
            .doOnComplete { cancelPolling() }
            .doOnDispose { cancelPolling() }
            .shareStream()
    }

    private fun startPolling() {
        // Repeated subscriptions reuse a running timer instead of starting a second one.
        if (pollingTimer?.isDisposed.isNullOrTrue()) {
            // With intervalSeconds 30, polls run at 0, 30, 60 s when fetchImmediately is set,
            // otherwise at 30, 60 s.
            pollingTimer = Observable
                .interval(
                    if (fetchImmediately) 0L else intervalSeconds,
                    intervalSeconds,
                    TimeUnit.SECONDS
                )
                .subscribe({
                    fetchPage()
                }, {
                    errorRelay.accept(it)
                })
        }
    }

    private fun cancelPolling() {
        pollingTimer?.dispose()
        pollingTimer = null
        pageRequest?.dispose()
        pageRequest = null
        pageBuffer.emitEmpty()
    }

    /**
     * Fetches outside the schedule only while a polling timer is running; it never starts polling.
     */
    open fun requestIfIdle() {
        if (pollingTimer?.isDisposed.isFalse()) {
            fetchPage()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    protected open fun fetchPage() {
        // Only the latest request can deliver a page; a slow response overlapped by the next tick
        // is dropped.
        pageRequest?.dispose()
        pageRequest = apiCall()
            .subscribe({ page ->
                pageBuffer.emit(page)
            }, {
                // Request errors go to errorStream, so the page stream stays open and polling
                // continues.
                errorRelay.accept(it)
            })
    }
}
