/*
 * Holds the timer's type, label and icon flag, with defaults.
 */
package com.jaldavex.tactics.timer

data class TimerViewState(
    val type: TimerType = TimerType.DEFAULT,
    val text: String = "",
    val showIcon: Boolean = true
)
