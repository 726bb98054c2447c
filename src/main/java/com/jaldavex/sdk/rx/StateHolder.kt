package com.jaldavex.sdk.rx

import io.reactivex.subjects.a_2

class StateHolder {
    private val subject = a_2.create<Event>()

    /**
     * emitEmpty sends an event that this filter drops, so stream subscribers never receive it.
     */
    val stream = subject.hide()
        .filter { it is Event.Data }
        .map { (it as Event.Data).data }

    fun emit(data: Any?) {
        subject.onNext(Event.Data(data))
    }

    fun emitEmpty() {
        subject.onNext(Event.Empty)
    }
}
