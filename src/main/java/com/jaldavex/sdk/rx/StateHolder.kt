/*
 * Keeps the latest state in a BehaviorSubject whose stream replays it to new subscribers and drops
 * Empty events.
 */
package com.jaldavex.sdk.rx

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class StateHolder<T> {
    private val subject = BehaviorSubject.create<Event>()

    @Suppress("UNCHECKED_CAST")
    val stream: Observable<T> = subject.hide()
        .filter { it is Event.Data }
        .map { (it as Event.Data).data as T }

    fun emit(data: T) {
        subject.onNext(Event.Data(data))
    }

    /**
     * Later subscribers then get nothing until the next emit.
     */
    fun emitEmpty() {
        subject.onNext(Event.Empty)
    }
}
