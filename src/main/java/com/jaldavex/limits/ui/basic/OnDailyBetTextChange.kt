package com.jaldavex.limits.ui.basic

/**
 * Carries the daily bet text exactly as typed.
 */
data class OnDailyBetTextChange(
    val newValue: String,
) : BasicLimitsAction
