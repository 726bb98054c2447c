/*
 * Wraps another Relay, forwarding subscriptions and values to it while remembering the most recent
 * value passed to accept, so callers can read it synchronously.
 */
package com.jaldavex.sdk.rx

import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Observer

class LastValueRelay<T : Any>(
    innerSubject: Relay<T>
) : Relay<T>() {
    private val relay: Relay<T> = innerSubject

    /**
     * Seeded only when the wrapped relay is itself a BehaviorRelay or ReplayRelay holding a value;
     * otherwise null until the first accept.
     */
    var lastValue: T? = when {
        innerSubject is BehaviorRelay && innerSubject.hasValue() ->
            innerSubject.value
        innerSubject is ReplayRelay && innerSubject.hasValue() ->
            innerSubject.value
        else -> null
    }
        private set

    protected override fun subscribeActual(observer: Observer<in T>) {
        relay.subscribe(observer)
    }

    override fun accept(t: T) {
        this.lastValue = t
        return relay.accept(t)
    }

    override fun hasObservers(): Boolean = relay.hasObservers()
}
