package com.jaldavex.sdk.backtotop

import io.reactivex.Observable
import io.reactivex.subjects.b_2

/**
 * Scroll state is written by the scroll listener on every scroll event.
 */
class BackToTopManager {

    private val scrollToTopSubject: b_2<Unit> = b_2.create()

    private val clickSubject: b_2<Unit> = b_2.create()
    private val eventSubject: b_2<Unit> = b_2.create()
    private var scrolledPastTop = false

    fun emitClick() {
        clickSubject.onNext(Unit)
    }

    /**
     * Also needs scrolledPastTop, so a click made while already at the top never counts as
     * pending.
     */
    fun hasPendingClick(): Boolean =
        scrolledPastTop && clickSubject.hasObservers()

    /**
     * Emits the clicks; disposing a subscription emits on [observeScrollToTop].
     */
    fun observeClicks(): Observable<Unit> =
        clickSubject.doOnDispose { scrollToTopSubject.onNext(Unit) }

    fun events(): b_2<Unit> = eventSubject

    fun observeScrollToTop(): Observable<Unit> = scrollToTopSubject

    fun setScrolledPastTop(scrolledPastTop: Boolean) {
        this.scrolledPastTop = scrolledPastTop
    }
}
