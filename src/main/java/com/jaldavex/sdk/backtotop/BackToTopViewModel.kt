/*
 * Holds the back-to-top button's visibility and publishes it as BackToTopButtonViewData. While the
 * state is observed, it listens to the manager's scroll-to-top, click and events streams, and each
 * of them hides the button. Disposing the observer drops those listeners and the hide timer. The
 * button can appear only while the manager reports a pending click. A visible button hides itself
 * 3400 ms after a finished fade-in or a show request.
 */
package com.jaldavex.sdk.backtotop

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BackToTopViewModel(
    private val backToTopManager: BackToTopManager
) {
    data class BackToTopButtonViewData(val appear: Boolean, val animate: Boolean)

    fun onAnimatedVisible(animatedVisible: Boolean) {
        if (animatedVisible) {
            scheduleHide()
        }
    }

    fun onViewClick() {
        backToTopManager.emitClick()
    }

    private var visible: Boolean = false
    /**
     * A PublishSubject does not replay, so a new observer gets no state until the next update.
     */
    private val visibilitySubject: io.reactivex.subjects.PublishSubject<BackToTopButtonViewData> =
        io.reactivex.subjects.PublishSubject.create()
    private var hideTimer: Disposable? = null

    fun observeState(): Observable<BackToTopButtonViewData> {
        var observerDisposedSubscription: Disposable? = null
        var backToTopSubscription: Disposable? = null
        var manualHideSubscription: Disposable? = null
        // The three manager subscriptions exist only between subscription and disposal of the
        // returned stream.
        return visibilitySubject
            .doOnSubscribe {
                observerDisposedSubscription =
                    backToTopManager.observeScrollToTop().subscribe { updateVisibility(false, false) }
                backToTopSubscription =
                    backToTopManager.observeClicks().subscribe { updateVisibility(false, true) }
                manualHideSubscription =
                    backToTopManager.events().subscribe { updateVisibility(false, false) }
            }
            .doOnDispose {
                observerDisposedSubscription?.dispose()
                backToTopSubscription?.dispose()
                manualHideSubscription?.dispose()
                cancelHideTimer()
            }
    }

    private fun scheduleHide() {
        // Only one timer is pending at a time. Each call restarts the 3400 ms countdown.
        hideTimer?.dispose()
        hideTimer = Completable.timer(
            Constants.AUTO_HIDE_DELAY_MS,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        ).subscribe {
            updateVisibility(false, true)
            cancelHideTimer()
        }
    }

    private fun cancelHideTimer() {
        hideTimer?.dispose()
        hideTimer = null
    }

    fun updateVisibility(appear: Boolean, animate: Boolean) {
        var willBeVisible = appear

        // Example: appear = true with a pending click stays visible and restarts the timer. appear
        // = false, or no pending click, becomes hidden and cancels the timer.
        if (!willBeVisible || !backToTopManager.hasPendingClick()) {
            willBeVisible = false
            cancelHideTimer()
        } else {
            scheduleHide()
        }

        // Non-animated updates are emitted even when unchanged, so the view stops any fade and
        // sets alpha directly.
        if (!animate) {
            visible = willBeVisible
            visibilitySubject.onNext(BackToTopButtonViewData(willBeVisible, false))
            return
        }

        // Animated updates are sent only when visibility actually changes, which avoids restarting
        // a fade.
        if (visible == willBeVisible) {
            return
        }

        visible = willBeVisible
        visibilitySubject.onNext(BackToTopButtonViewData(willBeVisible, true))
    }

    companion object Constants {
        const val AUTO_HIDE_DELAY_MS = 3400L
    }
}
