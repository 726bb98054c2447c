package com.jaldavex.limits.ui.basic

/**
 * Carries the daily time text exactly as typed.
 */
data class OnDailyTimeTextChange(
    val newValue: String,
) : BasicLimitsAction
