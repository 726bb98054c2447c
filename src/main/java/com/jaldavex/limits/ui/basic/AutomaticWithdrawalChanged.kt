package com.jaldavex.limits.ui.basic

/**
 * The automatic withdrawal field text as typed.
 */
data class AutomaticWithdrawalChanged(
    val value: String,
) : BasicLimitsAction
