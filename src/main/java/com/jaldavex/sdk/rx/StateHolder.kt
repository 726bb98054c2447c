package com.jaldavex.sdk.rx

import io.reactivex.subjects.a_2

class StateHolder {
    private val subject = a_2.q1<Event>()

    /**
     * emitEmpty sends an event that this filter drops, so stream subscribers never receive it.
     */
    val stream = subject.H0()
        .filter { it is Event.Data }
        .map { (it as Event.Data).data }

    fun emit(data: Any?) {
        subject.onNext(Event.Data(data))
    }

    fun emitEmpty() {
        subject.onNext(Event.Empty)
    }
}
