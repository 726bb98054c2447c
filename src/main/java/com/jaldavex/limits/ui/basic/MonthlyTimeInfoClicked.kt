package com.jaldavex.limits.ui.basic

/**
 * The info icon of the monthly time field was clicked.
 */
data object MonthlyTimeInfoClicked : BasicLimitsAction
