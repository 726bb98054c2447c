package com.jaldavex.limits.ui.basic

/**
 * The weekly sport bet field text as typed.
 */
data class WeeklyBetSportChanged(
    val value: String,
) : BasicLimitsAction
