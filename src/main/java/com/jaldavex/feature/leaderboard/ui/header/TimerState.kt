/*
 * Header timer status: a countdown to endTime, or one of two terminal outcomes.
 */
package com.jaldavex.feature.leaderboard.ui.header

import kotlin.time.Duration

sealed interface TimerState {
    data class InProgress(val endTime: Duration = Duration.ZERO) : TimerState
    object Expired: TimerState
    object Finished: TimerState
}
