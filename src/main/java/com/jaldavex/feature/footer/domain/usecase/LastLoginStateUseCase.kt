/*
 * Builds the footer's session-details status from the last login date and a session countdown that
 * ticks every second. combineLatest emits only after both sources have emitted, then on each new
 * value. An Empty countdown yields Idle; anything else fills OnGoingSessionDetails, with the
 * session time as hours, minutes and seconds.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.sdk.helpers.DateFormatUtils
import io.reactivex.Observable
import java.util.Date

class LastLoginStateUseCase(
    private val footerLastLoginUseCase: GetLastLoginDateUseCase,
    private val footerSessionDurationUseCase: SessionCountdownUseCase,
    private val dateFormatter: DateFormatUtils,
    private val nowProvider: Clock,
) {
    // Taken once, on first use, as the start of the current session
    private val lastLoginDate: Date by lazy { nowProvider.now() }

    fun observeState(): Observable<FooterStatus> =
        Observable
            .combineLatest(
                footerLastLoginUseCase
                    .execute()
                    .toObservable(),
                footerSessionDurationUseCase.observeRemainingSeconds(
                    SessionCountdownUseCase.IntervalConfiguration(periodInSeconds = 1L),
                ),
            ) { lastLoginDate: FooterCountdown.FormattedDate, sessionDuration: FooterCountdown ->
                if (sessionDuration is FooterCountdown.Empty) {
                    FooterStatus.Idle.INSTANCE
                } else {
                    // this.lastLoginDate is the lazy field, not the lambda parameter of the same
                    // name. It is read on the first non-Empty tick and then reused for every later
                    // status and subscription of this instance.
                    OnGoingSessionDetails(
                        startOfCurrentSession = dateFormatter.formatWithPattern(this.lastLoginDate, "dd/MM/yy, HH:mm"),
                        lastLoginDate = lastLoginDate.formattedDate,
                        sessionTime = (sessionDuration as FooterCountdown.Seconds).toHoursMinutesSecondsString(),
                    )
                }
            }

    private companion object
}
