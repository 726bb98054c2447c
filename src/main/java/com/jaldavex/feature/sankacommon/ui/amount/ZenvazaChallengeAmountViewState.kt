/*
 * Holds the amount text, already formatted, and whether it renders as StrokeText.
 */
package com.jaldavex.feature.sankacommon.ui.amount

data class ZenvazaChallengeAmountViewState(val amount: String, val isStroke: Boolean)
