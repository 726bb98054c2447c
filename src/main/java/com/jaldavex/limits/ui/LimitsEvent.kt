package com.jaldavex.limits.ui

/**
 * One-off effects of the limits screen; closing it is the only one.
 */
sealed interface LimitsEvent {
    data object FinishActivity : LimitsEvent
}
