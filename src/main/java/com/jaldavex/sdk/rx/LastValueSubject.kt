/*
 * Decorates a Subject so that every onNext also stores the value in lastValue, readable without
 * subscribing; all other signals, subscriptions and state queries go straight to the wrapped
 * subject.
 */
package com.jaldavex.sdk.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

class LastValueSubject<T : Any>(
    innerSubject: Subject<T>
) : Subject<T>() {
    private val subject: Subject<T> = innerSubject

    /**
     * Starts from the wrapped subject's current value only if it is a BehaviorSubject or
     * ReplaySubject with a value, else null.
     */
    var lastValue: T? = when {
        innerSubject is BehaviorSubject && innerSubject.hasValue() ->
            innerSubject.value
        innerSubject is ReplaySubject && innerSubject.hasValue() ->
            innerSubject.value
        else -> null
    }
        private set

    protected override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    override fun onComplete() {
        subject.onComplete()
    }

    /**
     * Errors and completion leave lastValue unchanged, so it still reports the last onNext value
     * after termination.
     */
    override fun onError(e: Throwable) {
        subject.onError(e)
    }

    override fun onNext(t: T) {
        this.lastValue = t
        subject.onNext(t)
    }

    override fun onSubscribe(d: Disposable) {
        subject.onSubscribe(d)
    }

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable
}
