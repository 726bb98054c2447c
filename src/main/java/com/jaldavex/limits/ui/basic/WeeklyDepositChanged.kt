package com.jaldavex.limits.ui.basic

/**
 * The weekly deposit field text as typed.
 */
data class WeeklyDepositChanged(
    val value: String,
) : BasicLimitsAction
