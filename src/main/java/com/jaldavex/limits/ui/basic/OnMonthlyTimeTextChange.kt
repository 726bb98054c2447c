/*
 * Action that carries the monthly time text exactly as typed.
 */
package com.jaldavex.limits.ui.basic

data class OnMonthlyTimeTextChange(
    val newValue: String,
) : BasicLimitsAction
