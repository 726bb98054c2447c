package com.jaldavex.limits.ui.basic

/**
 * Carries the monthly bet text exactly as typed.
 */
data class OnMonthlyBetTextChange(
    val newValue: String,
) : BasicLimitsAction
