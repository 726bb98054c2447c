/*
 * Merges two countdowns into one footer status stream. Through combineLatest nothing is emitted
 * until both sources have emitted once, and after that each new value from either side is paired
 * with the other's latest value. If either side is Empty the result is Idle; otherwise both become
 * minutes-and-seconds text in OnGoingRemainingTime.
 */
package com.jaldavex.feature.footer.domain.usecase

import io.reactivex.Observable
import kotlin.time.Duration.Companion.minutes

class FooterStateUseCase(
    private val footerRemainingTimeUseCase: GetSessionTimerUseCase,
    private val footerSessionDurationUseCase: SessionCountdownUseCase,
) {
    /**
     * The session countdown is requested with a period of 1.minutes.inWholeSeconds, which is 60.
     */
    fun observeState(): Observable<FooterStatus> =
        Observable
            .combineLatest(
                footerSessionDurationUseCase
                    .observeRemainingSeconds(
                        SessionCountdownUseCase.IntervalConfiguration(
                            periodInSeconds = 1.minutes.inWholeSeconds,
                        ),
                    ),
                footerRemainingTimeUseCase.observeRemainingTime(),
            ) { sessionDuration: FooterCountdown, remainingTime: FooterCountdown ->
                if (sessionDuration !is FooterCountdown.Empty &&
                    remainingTime !is FooterCountdown.Empty
                ) {
                    // The casts hold because the check above lets only non-Empty values through; a
                    // non-Empty subtype other than Seconds would throw here and end the stream
                    // with an error.
                    val remainingTimeDuration = (remainingTime as FooterCountdown.Seconds).toMinutesSecondsString()
                    val sessionTimeDuration = (sessionDuration as FooterCountdown.Seconds).toMinutesSecondsString()
                    OnGoingRemainingTime(
                        remainingTimeDuration = remainingTimeDuration,
                        sessionDuration = sessionTimeDuration,
                    )
                } else {
                    FooterStatus.Idle.INSTANCE
                }
            }

    private companion object
}
