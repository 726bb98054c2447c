/*
 * Polls the match API for one event and pushes each result to observeOdds subscribers. The
 * subscribe callbacks given to doOnSubscribeRefCounted start the first fetch and later tear
 * polling down. The first result sets the live flag and starts a repeating interval, every 5
 * seconds when live and 10 otherwise. Each tick reads through a TimedSingleCache.
 * NoSuchElementException failures become LiveMatchClosedException values on observeMatch; other
 * errors go to the exception reporter.
 */
package com.jaldavex.offer.match.data.api

import com.jaldavex.match.domain.LiveMatchClosedException
import app.events.domain.EventDomain
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.extension.doOnSubscribeRefCounted
import com.jaldavex.sdk.rx.TimedSingleCache
import com.jakewharton.rxrelay2.BehaviorRelay
import errorreporting.ExceptionReporter
import match.header.MatchHeaderDomain
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.providers2.Clock
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MatchDetailsHttpDataSource(
    private val matchApiClient: MatchEventApiClient,
    private val exceptionLogger: ExceptionReporter,
    private val eventId: Long,
    private val systemWrapper: Clock
) : MatchDataSource() {

    interface MatchDetailsDataSourceFactory {
        fun create(eventId: Long): MatchDetailsHttpDataSource
    }

    companion object

    /**
     * A BehaviorRelay replays the latest event to each new subscriber.
     */
    private val detailsRelay = BehaviorRelay.create<EventDomain>()
    private val matchDetails =
        detailsRelay.doOnSubscribeRefCounted({ fetchMatchDetailsEvent() }, { dispose() })

    private val closedRelay: BehaviorRelay<LiveMatchClosedException> = BehaviorRelay.create()
    private val liveMatchClosed: Observable<LiveMatchClosedException> =
        closedRelay
    private val disposables = CompositeDisposable()

    private var pollDisposable: Disposable? = null

    private var tickDisposable: Disposable? = null

    private val polling = AtomicBoolean(false)
    /**
     * Built while matchId is still null, so the first cache uses orEmpty until selectMatch
     * replaces it.
     */
    private var cache: TimedSingleCache<EventDomain> = createDataSource(getMatchId().orEmpty())

    private var matchId: String? = null

    private var live = false

    override fun getMatchId(): String? {
        return matchId
    }

    override fun observeMatch(): Observable<LiveMatchClosedException> = liveMatchClosed

    override fun observeOdds(): Observable<EventDomain> = matchDetails

    override fun observeLiveEvents(): Observable<MatchHeaderDomain> =
        observeOdds().map { it.matchHeaderDomain }

    /**
     * Clearing first makes the next read go to the network. The zero first delay polls at once,
     * but only if polling is already on.
     */
    override fun refresh() {
        cache.clear()
        scheduleFetch(immediate = true)
    }

    override fun selectMatch(matchId: String?) {
        this.matchId = matchId
        resetDataSource(matchId.orEmpty())
    }

    /**
     * Does nothing unless fetchMatchDetailsEvent has set polling. Any earlier interval is
     * disposed, so only one runs at a time.
     */
    private fun scheduleFetch(immediate: Boolean = false) {
        synchronized(this) {
            if (polling.get()) {
                val beforeFirstInterval = if (immediate) {
                    0L
                } else {
                    getPollIntervalSeconds()
                }
                pollDisposable?.dispose()
                pollDisposable = Observable.interval(beforeFirstInterval, getPollIntervalSeconds(), TimeUnit.SECONDS)
                    .subscribe {
                        // Removing the previous tick from the CompositeDisposable also disposes
                        // it, so a slow fetch is dropped rather than overlapping the next one.
                        tickDisposable?.let { disposables.remove(it) }
                        // The cache field is read on every tick, so a cache swapped by selectMatch
                        // is picked up without restarting the interval.
                        tickDisposable = cache.getSingle().subscribe(detailsRelay::accept, ::handleError)
                            .also { it.addTo(disposables) }
                    }
            }
        }
    }

    /**
     * pollDisposable is not held in disposables, so it must be disposed separately.
     */
    private fun dispose() {
        synchronized(this) {
            polling.set(false)
            disposables.clear()
            pollDisposable?.dispose()
        }
    }

    private fun fetchMatchDetailsEvent() {
        // Polling must be set before the fetch, or scheduleFetch in the callback would skip
        // starting the interval.
        polling.set(true)
        cache.getSingle()
            .subscribe({ eventDomain ->
                live = eventDomain.isLive
                scheduleFetch()
                detailsRelay.accept(eventDomain)
            }, ::handleError)
            .addTo(disposables)
    }

    /**
     * The two-second duration is measured with the injected clock.
     */
    private fun createDataSource(matchId: String): TimedSingleCache<EventDomain> =
        TimedSingleCache(matchApiClient.fetchEvent(eventId, matchId), 2, TimeUnit.SECONDS, systemWrapper)

    // Live matches are polled more often
    private fun getPollIntervalSeconds(): Long = if (live) {
        5L
    } else {
        10L
    }

    private fun handleError(e: Throwable) {
        // A missing event means the match has been closed
        if (e is NoSuchElementException) {
            // The interval keeps running after this, because the failing tick's Single ends alone.
            closedRelay.accept(LiveMatchClosedException(e))
        } else {
            exceptionLogger.log(e)
        }
    }

    /**
     * The old cache is cleared before it is replaced.
     */
    private fun resetDataSource(matchId: String) {
        cache.clear()
        cache = createDataSource(matchId)
    }
}
