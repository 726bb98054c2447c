package com.jaldavex.limits.ui.basic

/**
 * The info icon of the weekly max sport bet field was clicked.
 */
data object WeeklyMaxBetSportInfoClicked : BasicLimitsAction
