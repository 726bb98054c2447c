package com.jaldavex.sdk.polling

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Base class for pollers.
 *
 * @param period The interval in seconds between two ticks of the poller.
 * @param trigger An optional value emitted by the poller when polling fails, before polling restarts.
 */
abstract class BasePoller(private val period: Long, private val trigger: Any?) :
    PollingController {

    protected val relay: PublishRelay<Any> = PublishRelay.create()
    protected var disposable: Disposable? = null
        private set

    override fun startPolling(immediately: Boolean) {
        // Stop any running ticker first, so that calling this twice never leaves two tickers
        // pushing into the same relay.
        stopPolling()
        // The first tick comes after 0 seconds or one full period. With a period of 30, that is
        // ticks at 0, 30, 60… or at 30, 60, 90….
        val ticker = Observable.interval(if (immediately) 0L else period, period, TimeUnit.SECONDS)
        disposable = ticker
            .transform()
            .subscribe({}, {
                // On failure, emit the trigger and restart polling after a full period
                trigger?.let { relay.accept(it) }
                disposable?.dispose()
                startPolling(false)
            })
    }

    override fun stopPolling() {
        disposable?.dispose()
    }

    fun share(): Observable<Any> {
        // The share() below means that only the first subscriber starts polling and only the last
        // dispose stops it.
        return serializedRelay().doOnSubscribe {
            startPolling(true)
        }.doOnDispose {
            stopPolling()
        }.doFinally {
            stopPolling()
        }.share()
    }

    fun serializedRelay(): Observable<Any> = relay.serialize()

    /**
     * Null values are dropped because the relay cannot accept null.
     */
    open fun emit(value: Any?) {
        value?.let { relay.accept(value) }
    }

    private fun Observable<Long>.transform(): Observable<Any> {
        return transformTicks(this)
    }

    /**
     * Transforms interval in the action to perform at the given period.
     */
    abstract fun transformTicks(interval: Observable<Long>): Observable<Any>
}
