/*
 * Decides whether the first-bet tutorial may be shown and relays a show or hide flag to observers.
 * shouldShowTutorial reads the completion flag and the last display time that
 * markTutorialCompleted and markTutorialDisplayed write. Display must therefore be marked for the
 * time window to hold back a repeat.
 */
package com.jaldavex.feature.bettutorial.data

import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.sdk.rx.LastValueSubject
import com.jaldavex.sdk.rx.toLastValueSubject
import io.reactivex.subjects.ReplaySubject
import usecase.FirstBetTutorialAvailableUseCase
import java.util.Date
import java.util.concurrent.TimeUnit

class FirstBetTutorialManager(
    private val tutorialFirstBetPreferences: FirstBetTutorialPreferences,
    private val betSlipManager: BetSlipManager,
    private val firstBetTutorialAvailableUseCase: FirstBetTutorialAvailableUseCase,
) {
    private val subject: LastValueSubject<Boolean> = ReplaySubject.createWithSize<Boolean>(1).toLastValueSubject()

    /**
     * Each gate returns false at once, so the later checks, including the storage reads, run only
     * when the earlier ones pass.
     */
    suspend fun shouldShowTutorial(): Boolean {
        if (!firstBetTutorialAvailableUseCase.isTutorialAllowed()) {
            return false
        }

        if (tutorialFirstBetPreferences.isCompleted()) {
            return false
        }

        if (betSlipManager.getCurrentSelections().isNotEmpty()) {
            return false
        }

        // Shown again only once the last display is older than the window
        return Date().time - TUTORIAL_WINDOW > tutorialFirstBetPreferences.getDisplayedDate()
    }

    fun getSubject(): io.reactivex.Observable<Boolean> = subject

    fun publish(display: Boolean) {
        subject.onNext(display)
    }

    suspend fun markTutorialDisplayed() {
        tutorialFirstBetPreferences.saveDisplayedDate()
    }

    suspend fun markTutorialCompleted() {
        tutorialFirstBetPreferences.markCompleted()
    }

    private companion object {
        /**
         * Three days is 259,200,000 ms. A stored display time of 0, which is what is read when
         * none was saved, passes the check at any current time. A display two days ago fails it.
         */
        val TUTORIAL_WINDOW = TimeUnit.DAYS.toMillis(3)
    }
}
