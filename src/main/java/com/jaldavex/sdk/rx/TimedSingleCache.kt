/*
 * Adds time-based expiry to SingleCache: a fetch counts as stale once the configured duration has
 * passed since the last recorded refresh, and a success on a fresh fetch also starts a timer that
 * clears the cache after that duration.
 */
package com.jaldavex.sdk.rx

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.providers2.Clock

class TimedSingleCache<T>(
    fetchSingle: Single<T>,
    private val duration: Long,
    private val cacheDurationUnit: TimeUnit,
    private val systemWrapper: Clock,
    cacheDuration: Long = 1
) : SingleCache<T>(fetchSingle, cacheDuration) {

    private var lastRefreshTime: Long = 0
    private var refreshDisposable: Disposable? = null

    @Synchronized
    override fun clear() {
        refreshDisposable?.dispose()
        super.clear()
    }

    @Synchronized
    override fun getSingle(forceRefresh: Boolean): Single<T> {
        // Example: duration 5 in MINUTES converts to 300000 ms, so a refresh is forced once now()
        // passes lastRefreshTime + 300000.
        val shouldRefresh = forceRefresh ||
            lastRefreshTime + TimeUnit.MILLISECONDS.convert(
                duration,
                cacheDurationUnit
            ) < systemWrapper.now()
        // the refresh timer is restarted only for a new fetch or while nothing is cached yet
        val willMark = shouldRefresh || value == null

        when {
            shouldRefresh -> {
                refreshDisposable?.dispose()
            }
        }

        return super.getSingle(shouldRefresh)
            .doOnSuccess {
                if (willMark) {
                    scheduleRefresh()
                }
            }
    }

    /**
     * Disposes any earlier timer so only one pending clear exists; when it fires, clear() drops
     * the cached value and Single.
     */
    private fun scheduleRefresh() {
        lastRefreshTime = systemWrapper.now()
        refreshDisposable?.dispose()
        refreshDisposable =
            Completable.timer(duration, cacheDurationUnit).subscribe { clear() }
    }
}
