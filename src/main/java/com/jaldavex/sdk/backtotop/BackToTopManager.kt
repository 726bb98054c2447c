/*
 * Holds back-to-top state shared by a scroll listener and click sources. Clicks go out on one
 * subject, and the last reported scroll position is kept in a flag. Each disposal of a click
 * subscription emits on the scroll-to-top subject.
 */
package com.jaldavex.sdk.backtotop

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BackToTopManager {

    private val scrollToTopSubject: PublishSubject<Unit> = PublishSubject.create()

    private val clickSubject: PublishSubject<Unit> = PublishSubject.create()
    private val eventSubject: PublishSubject<Unit> = PublishSubject.create()
    private var scrolledPastTop = false

    fun emitClick() {
        clickSubject.onNext(Unit)
    }

    /**
     * When clickSubject has no subscriber, the PublishSubject drops any emitClick, and this also
     * returns false.
     */
    fun hasPendingClick(): Boolean =
        scrolledPastTop && clickSubject.hasObservers()

    /**
     * Emits the clicks; disposing a subscription emits on [observeScrollToTop].
     */
    fun observeClicks(): Observable<Unit> =
        clickSubject.doOnDispose { scrollToTopSubject.onNext(Unit) }

    fun events(): PublishSubject<Unit> = eventSubject

    fun observeScrollToTop(): Observable<Unit> = scrollToTopSubject

    fun setScrolledPastTop(scrolledPastTop: Boolean) {
        this.scrolledPastTop = scrolledPastTop
    }
}
