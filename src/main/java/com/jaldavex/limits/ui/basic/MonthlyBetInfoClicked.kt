package com.jaldavex.limits.ui.basic

/**
 * The info icon of the monthly bet field was clicked.
 */
data object MonthlyBetInfoClicked : BasicLimitsAction
