package com.jaldavex.sdk.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import io.reactivex.subjects.a_2
import io.reactivex.subjects.c_2

class LastValueSubject<T : Any>(
    innerSubject: Subject<T>
) : Subject<T>() {
    private val subject: Subject<T> = innerSubject

    /**
     * Taken from the wrapped subject only when its check passes; otherwise null until the first
     * onNext.
     */
    var lastValue: T? = when {
        innerSubject is a_2 && innerSubject.t1() ->
            innerSubject.s1()
        innerSubject is c_2 && innerSubject.s1() ->
            innerSubject.r1()
        else -> null
    }
        private set

    protected override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    /**
     * Completion and errors leave lastValue unchanged.
     */
    override fun onComplete() {
        subject.onComplete()
    }

    override fun onError(e: Throwable) {
        subject.onError(e)
    }

    override fun onNext(t: T) {
        // Stored before forwarding, so observers that react to t already see it here.
        this.lastValue = t
        subject.onNext(t)
    }

    override fun onSubscribe(d: Disposable) {
        subject.onSubscribe(d)
    }
}
